/*
 * Composes each menu row once, invokes the single value the composer remembered as the row's
 * click, then checks the player and a selection counter. The rate row comes from c_2 and the
 * subtitle row from TrackListItems; both are given the player wrapped in Player and a callback
 * that counts its calls. The last test only runs c0_2(28) on an E3.i_2 builder and reads three
 * fields back.
 */
package com.valsafen.android.ui

import android.app.Application
import com.valsafen.android.api.ValsaFenView
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.player.PlayerImpl
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The SDK's menu rows as 002_app calls them (c_2, c0_2), composed on the stand-in composer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuRowsTest {
    @Test fun aRateRowsClickSetsItsRateOnThePlayerAndTellsTheMenu() {
        val player = ValsaFenView(RuntimeEnvironment.getApplication()).player
        var selections = 0
        // The list mixes Doubles with the Int 2, and the click is expected to leave playbackRate
        // at exactly 2.0.
        val row = c_2(listOf(0.5, 2, 1.0), Player(player), object : mb.a_2 { override fun invoke(): Any = ++selections }, 1.0, 1)
        val composer = X.s()
        row.g(object : I.d_2 {}, 1, composer, 0)
        (composer.remembered.single() as mb.a_2).invoke()
        assertEquals(2.0, player.playbackRate, 0.0)
        assertEquals(1, selections)
        (player as PlayerImpl).destroy()
    }

    @Test fun aSubtitleRowsClickShowsItsTrackAndTellsTheMenu() {
        val player = ValsaFenView(RuntimeEnvironment.getApplication()).player
        var selections = 0
        val tracks = listOf("en", "fr").map {
            TextTrackImpl(it, 0, it, it, "subtitles", "", TextTrackReadyState.LOADING, TextTrackType.WEBVTT, null, false, null)
        }
        val row = TrackListItems(tracks, Player(player), object : mb.a_2 { override fun invoke(): Any = ++selections }, null, 3)
        val composer = X.s()
        row.g(object : I.d_2 {}, 1, composer, 0)
        (composer.remembered.single() as mb.a_2).invoke()
        // The one click is expected to show fr and set en to DISABLED.
        assertEquals(listOf(TextTrackMode.DISABLED, TextTrackMode.SHOWING), tracks.map { it.mode })
        assertEquals(1, selections)
        (player as PlayerImpl).destroy()
    }

    @Test fun theLoginSourceArgumentIsANullableStringThatDefaultsToTheProfileButton() {
        val builder = E3.i_2()
        c0_2(28).invoke(builder)
        assertEquals(listOf(E3.L.i, "profile_button", true), listOf(builder.a.c, builder.a.d, builder.a.b))
    }
}
