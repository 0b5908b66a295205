/*
 * Checks two ids of ProviderFactory under Robolectric with a plain Application: 25 gives an
 * EnumSet of four text track types, and 1, without the logs feature, gives a ScopedLogger whose
 * handler is a NoOpHandler.
 */
package app.provider2

import com.valsafen.android.api.player.track.texttrack.TextTrackType
import java.util.EnumSet
import logs.ScopedLogger
import noop.NoOpHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProviderFactoryTest {
    @Test
    fun id25GivesAFreshSetOfTextTrackTypes() {
        val types = ProviderFactory(25).invoke()
        assertEquals(EnumSet.of(TextTrackType.NONE, TextTrackType.SRT, TextTrackType.TTML, TextTrackType.WEBVTT), types)
        // Each invoke builds a new set, so a caller that changes its copy does not change what the
        // next caller gets.
        assertNotSame(types, ProviderFactory(25).invoke())
    }

    @Test
    fun id1WithoutTheLogsFeatureGivesANoOpLogger() {
        val logger = ProviderFactory(1).invoke() as ScopedLogger
        assertTrue(logger.handler is NoOpHandler)
    }
}
