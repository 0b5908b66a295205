/*
 * Clears a Surface through SurfaceUtil, and if that reports failure, tries once more 50 ms later
 * on the main thread.
 */
package com.valsafen.android.internal.view

import android.os.Handler
import android.os.Looper
import android.view.Surface

internal class SurfaceCleaner(
    private val surfaceUtil: SurfaceUtil = SurfaceUtil(),
    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper()),
) {

    fun clean(surface: Surface) {
        if (!surfaceUtil.clear(surface)) {
            // Retry once after a short delay
            mainThreadHandler.postDelayed(
                {
                    // The result of this second attempt is ignored, and no further retries are
                    // made.
                    surfaceUtil.clear(surface)
                },
                50,
            )
        }
    }
}
