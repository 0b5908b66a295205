/*
 * An Integration that also exposes destroy for tearing itself down.
 */
package com.valsafen.android.internal.cast.chromecast

import com.valsafen.android.api.Integration

/**
 * The casting integration, when its module is present.
 */
interface InternalCastIntegration : Integration {
    fun destroy()
}
