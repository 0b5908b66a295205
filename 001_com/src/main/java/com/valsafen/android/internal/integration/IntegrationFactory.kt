/*
 * A module's factory object turns a view into that module's integration, one createIntegration
 * call per view.
 */
package com.valsafen.android.internal.integration

import com.valsafen.android.api.Integration
import com.valsafen.android.api.ValsaFenView

/**
 * Makes an optional module's integration for a view; the module's factory is a Kotlin object that
 * IntegrationLoader finds by name.
 */
interface IntegrationFactory {
    fun createIntegration(view: ValsaFenView): Integration
}
