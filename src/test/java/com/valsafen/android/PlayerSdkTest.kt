/*
 * Exercises the public player as an app gets it from a ValsaFenView, with no licence or only a
 * made-up key, under Robolectric. Every test gets a fresh player from the field initializer and
 * destroys it in releasePlayer. Listeners share one recorder, which writes a seeking event with
 * its time and any other event by its type name into events, so order and content are checked in
 * one list. Internal state is read by reflection: PlayerImpl's private pendingActions queue and
 * the integrations of its inner content player, so renaming those members breaks these tests.
 */
package com.valsafen.android

import android.app.Application
import com.valsafen.android.api.Integration
import com.valsafen.android.api.IntegrationType
import com.valsafen.android.api.ValsaFenView
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.player.PlayerEvent
import com.valsafen.android.api.event.player.PlayerEventTypes
import com.valsafen.android.api.event.player.SeekingEvent
import com.valsafen.android.api.player.Player
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.api.source.TypedSource
import com.valsafen.android.internal.global.ValsaFenGlobalImpl
import com.valsafen.android.internal.player.PlayerImpl
import com.valsafen.android.internal.util.ResultCallback
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.valsafen.android.api.ValsaFenConfig

/** The player as an app makes it: a ValsaFenView's player, with no licence anywhere. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerSdkTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test starts from an
     * unused player.
     */
    private val player: Player = ValsaFenView(RuntimeEnvironment.getApplication()).player
    private val events = mutableListOf<String>()
    private val recorder = EventListener<PlayerEvent<*>> {
        // Seeking events keep their target time so the replay order of currentTime changes can be
        // checked; other events keep only the type name.
        events += if (it is SeekingEvent) "seeking ${it.currentTime}" else it.type.name
    }

    @After fun releasePlayer() = (player as PlayerImpl).destroy()

    /**
     * The source only needs to be well formed, because wherever it is set here the licence check
     * refuses it and it is never loaded.
     */
    private fun source() = SourceDescription.Builder(TypedSource.Builder("http://127.0.0.1:1/live.m3u8").build()).build()

    /**
     * The tests only count this queue or check that it is empty; they never look at what an entry
     * holds.
     */
    private fun pendingActions(): List<*> =
        PlayerImpl::class.java.getDeclaredField("pendingActions").apply { isAccessible = true }.get(player) as List<*>

    /**
     * Without any licence, setSource is refused at once: source stays null, src is empty and the
     * error text names the licence.
     */
    @Test fun withoutLicenceThePlayerIsInvalidAndRefusesSources() {
        player.setSource(source())
        assertNull(player.source)
        assertEquals("", player.src)
        assertTrue(player.error, player.error.contains("licence"))
    }

    /**
     * With a key the source is refused twice: synchronously while the check is still outstanding,
     * and again once the failed check has invalidated the player.
     */
    @Test fun withAKeyASourceIsRefusedBeforeTheCheckReturnsAndAfterItFails() {
        val keyed = ValsaFenView(RuntimeEnvironment.getApplication(), null, ValsaFenConfig("made-up-key")).player
        try {
            keyed.setSource(source())
            assertNull(keyed.source)
            // No licence server answers: the check fails and invalidates the player
            val until = System.currentTimeMillis() + 10_000
            // Polls for up to ten seconds, idling the main looper so callbacks posted by the check
            // run, with a short sleep between passes for background work.
            while (!keyed.error.orEmpty().contains("licence") && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(keyed.error, keyed.error.contains("licence"))
            keyed.setSource(source())
            assertNull(keyed.source)
        } finally {
            (keyed as PlayerImpl).destroy()
        }
    }

    @Test fun commandsBeforeTheSourceAreQueuedInOrderAndReplayed() {
        listOf(PlayerEventTypes.PLAY, PlayerEventTypes.PAUSE, PlayerEventTypes.SEEKING).forEach {
            player.addEventListener(it, recorder)
        }
        // Five calls leave three queued actions: the two seeks in order and, of pause, play and
        // play, only the final play, as the replay below shows.
        player.pause()
        player.play()
        player.currentTime = 5.0
        player.currentTime = 7.0
        player.play()
        player.setSource(source()) // refused by the licence check: the queue stays
        assertEquals(emptyList<String>(), events)
        assertEquals(3, pendingActions().size)

        (player as PlayerImpl).onSourceSet(null)
        assertEquals(listOf("seeking 5.0", "seeking 7.0", "play"), events)
        assertTrue(pendingActions().isEmpty())
    }

    @Test fun destroySendsItsEventAndClearsTheQueue() {
        player.addEventListener(PlayerEventTypes.DESTROY, recorder)
        // Destroy emits only its own event: the queued play and seek are dropped, not replayed.
        player.play()
        player.currentTime = 3.0
        (player as PlayerImpl).destroy()
        assertEquals(listOf("destroy"), events)
        assertTrue(pendingActions().isEmpty())
    }

    @Test fun integrationsStayInPriorityOrderOnePerType() {
        fun integration(type: IntegrationType) = object : Integration {
            override val type = type
        }
        val cast = integration(IntegrationType.CAST)
        val analytics = integration(IntegrationType.ANALYTICS)
        val ima = integration(IntegrationType.GOOGLE_IMA)
        val ima2 = integration(IntegrationType.GOOGLE_IMA)
        // ima2 has the same type as ima, so the second addition replaces the first, and cast is
        // removed again.
        listOf(analytics, cast, ima, ima2).forEach(player::addIntegration)
        player.removeIntegration(cast)

        // The content player sits in PlayerImpl's private player field; its integrations are read
        // through getIntegrations.
        val contentPlayer = PlayerImpl::class.java.getDeclaredField("player").apply { isAccessible = true }.get(player)
        val integrations = contentPlayer.javaClass.getMethod("getIntegrations").invoke(contentPlayer) as List<*>
        // THEO_LIVE is present though never added here, so the content player carries one of its
        // own; the list follows type priority, not the order of addition.
        assertEquals(
            listOf(IntegrationType.GOOGLE_IMA, IntegrationType.THEO_LIVE, IntegrationType.ANALYTICS),
            integrations.map { (it as Integration).type },
        )
        assertTrue(integrations.contains(ima2))
        assertEquals(ima2, (player as PlayerImpl).getIntegration(IntegrationType.GOOGLE_IMA))
    }

    @Test fun destroyDetachesEveryIntegrationBeforeItsCallback() {
        player.addIntegration(object : Integration {
            override val type = IntegrationType.ANALYTICS
        })
        val contentPlayer = PlayerImpl::class.java.getDeclaredField("player").apply { isAccessible = true }.get(player)
        val integrations = contentPlayer.javaClass.getMethod("getIntegrations").invoke(contentPlayer) as List<*>
        // Two entries: the analytics integration added above plus the content player's own.
        assertEquals(2, integrations.size)
        val seen = mutableListOf<List<*>>()
        // The callback snapshots the same live list object, so the single empty snapshot shows
        // every integration was detached before the callback ran.
        contentPlayer.javaClass.getMethod("destroy", Boolean::class.javaPrimitiveType, ResultCallback::class.java)
            .invoke(contentPlayer, false, ResultCallback<Void> { seen += integrations.toList() })
        assertEquals(listOf(emptyList<Any>()), seen)
    }

    @Test fun theSharedInstanceIsOneWithOneCacheAndTheSdkLogger() {
        val app = RuntimeEnvironment.getApplication()
        val global = ValsaFenGlobalImpl.getSharedInstance(app)
        // Looking the instance up through the application or through a view's context yields the
        // same object.
        assertSame(global, ValsaFenGlobalImpl.getSharedInstance(ValsaFenView(app).context))
        assertSame(global.getCache(), global.getCache())
        assertSame(Logger2, global.getLogger())
    }
}
