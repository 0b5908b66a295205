/*
 * Checks aspectRatioSize for a 1920x1080 video in an 800x600 space. FIT gives 800 by 800*1080/1920
 * = 450, and ASPECT_FILL gives 600*1920/1080 = 1066.7, rounded to 1067, by 600. FILL, or an
 * unknown 0x0 video, gives the whole space.
 */
package com.valsafen.android.internal.view

import com.valsafen.android.api.player.AspectRatio
import org.junit.Assert.assertEquals
import org.junit.Test

/** The video view's size for each aspect ratio: a 16:9 video in a 4:3 space. */
class AspectRatioSizeTest {
    @Test fun fitLetterboxesFillStretchesAspectFillCovers() {
        assertEquals(800 to 450, aspectRatioSize(800, 600, 1920, 1080, AspectRatio.FIT))
        assertEquals(800 to 600, aspectRatioSize(800, 600, 1920, 1080, AspectRatio.FILL))
        assertEquals(1067 to 600, aspectRatioSize(800, 600, 1920, 1080, AspectRatio.ASPECT_FILL))
        assertEquals("unknown video size", 800 to 600, aspectRatioSize(800, 600, 0, 0, AspectRatio.FIT))
    }
}
