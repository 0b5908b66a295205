/*
 * Checks that the HLS fallback needs both the listed AVC decoder and the fire_tv system feature.
 * One such decoder is registered in Robolectric's codec list, and shouldFallBackToHls is asked
 * before and after the package manager reports the feature.
 */
package com.valsafen.android.internal.theolive

import android.app.Application
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import com.valsafen.android.internal.theolive.utils.DecoderCapabilities
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

/** The Fire TV HLS fallback: only a Fire TV whose first AVC decoder is the listed one falls back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DecoderCapabilitiesTest {
    @Test fun onlyAFireTvWithTheListedAvcDecoderFallsBackToHls() {
        val app = RuntimeEnvironment.getApplication()
        // Being the only video/avc decoder registered, it is also the first AVC decoder the check
        // finds.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("OMX.MTK.VIDEO.DECODER.AVC")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, "video/avc") })
                .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        val beforeFireTv = DecoderCapabilities(app).shouldFallBackToHls()
        shadowOf(app.packageManager).setSystemFeature("amazon.hardware.fire_tv", true)
        // A new DecoderCapabilities is built after the feature is set, so nothing the first
        // instance read carries over.
        assertEquals(listOf(false, true), listOf(beforeFireTv, DecoderCapabilities(app).shouldFallBackToHls()))
    }
}
