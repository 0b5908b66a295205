/*
 * Holds what the content player for the HESP type works with (views, network, lifecycle, context
 * and registry) and reports itself under that type.
 */
package com.valsafen.android.internal.player

import android.content.Context
import com.valsafen.android.api.Integration
import com.valsafen.android.api.IntegrationType
import com.valsafen.android.internal.network.NetworkClient
import com.valsafen.android.internal.util.lifecycle.LifeCycleManager
import com.valsafen.android.internal.view.RenderingSurfaceController

/**
 * The low-latency live integration of the player: what its HESP content player works with.
 */
internal class HespIntegration(
    val viewsHolder: RenderingSurfaceController,
    val network: NetworkClient,
    val lifeCycleManager: LifeCycleManager,
    val context: Context,
    val contentPlayerRegistry: ContentPlayerRegistry,
) : Integration {
    /**
     * HESP is not in IntegrationPriority's list, so getPriority ranks it 10, after every listed
     * type.
     */
    override val type = IntegrationType.HESP
}
