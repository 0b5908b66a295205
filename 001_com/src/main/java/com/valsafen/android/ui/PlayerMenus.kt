/*
 * Builds the player UI's menus. Row builders turn the player's tracks, qualities and rates into
 * labelled rows whose clicks are action objects, and MenuColumn draws a title over them. Each menu
 * entry point casts a composable lambda to the compiled (Composer, Int) form and calls it on the
 * explicit composer, passing only bit 0 of the change flags. Every menu reads its player from
 * LocalPlayer, which gives a UI state without a player unless one is provided.
 */
package com.valsafen.android.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.player.track.texttrack.TextTrackMode

/**
 * The player of a composition on the real composer, which the player UI provides; without one, a UI state
 * without a player. The menus in compiled form (LanguageMenu, QualityMenu ...) read it.
 */
val LocalPlayer = staticCompositionLocalOf { Player(null) }

/** The playback rates the rate menu offers. */
internal val playbackRates = listOf(0.5, 0.75, 1.0, 1.25, 1.5, 2.0)

/** The menu's own close: the menus in compiled form get no action from their scope, so a choice only chooses. */
private val keepOpen = object : mb.a_2 {
    // Returns Unit and does nothing else, so a click ends once the row's choice is made.
    override fun invoke(): Any? = Unit
}

/** A row's choice of [item] through the SDK rows' click for its kind (11 audio track, 12 quality, 14 text track). */
private fun choose(player: Player, item: Any?, kind: Int): mb.a_2 = app.player.MultiAction(player, item, keepOpen, kind)

/** One row of a menu: its label, whether it is the current choice, and its click (the SDK rows' click objects). */
internal class MenuRow(val label: String, val selected: Boolean, val onClick: mb.a_2)

/** A menu's title over its rows; the current choice is marked. */
@Composable
internal fun MenuColumn(title: String, rows: List<MenuRow>) {
    // The title and the rows stack vertically, with 8 dp of padding around them.
    Column(Modifier.padding(8.dp)) {
        Text(title, color = Color(0xFFB0B0B0))
        // A marked row gets a check-mark prefix and every other row gets three spaces, so the
        // labels line up; clickable comes before padding, so the vertical padding also counts as
        // touch area.
        rows.forEach { row ->
            Text(
                (if (row.selected) "\u2713 " else "   ") + row.label,
                color = Color(0xFFF1F1F1),
                modifier = Modifier.clickable { row.onClick.invoke() }.padding(vertical = 4.dp),
            )
        }
    }
}

/** The rows of the audio tracks; a choice goes through the track row's click (kind 11). */
internal fun audioRows(player: Player): List<MenuRow> =
    player.player?.audioTracks.orEmpty().mapIndexed { index, track ->
        MenuRow("Audio ${index + 1}", false, choose(player, track, 11))
    }

/** An "Off" row, then the rows of the text tracks, the shown one marked; a choice goes through the text row's click (kind 14). */
internal fun subtitleRows(player: Player): List<MenuRow> {
    // Without a player the list is empty, leaving only the Off row, which is then marked.
    val tracks = player.player?.textTracks.orEmpty()
    // The Off row carries a null item, so choosing it passes no track.
    val off = MenuRow("Off", tracks.none { it.mode == TextTrackMode.SHOWING }, choose(player, null, 14))
    // Labels count positions from 1 instead of using track labels: with three tracks and the
    // second SHOWING, the rows are Off, Subtitles 1, Subtitles 2 (marked), Subtitles 3.
    return listOf(off) + tracks.mapIndexed { index, track: TextTrack ->
        MenuRow("Subtitles ${index + 1}", track.mode == TextTrackMode.SHOWING, choose(player, track, 14))
    }
}

/** An "Automatic" row, then the qualities of the video track; a choice goes through the quality row's click (kind 12). */
internal fun qualityRows(player: Player): List<MenuRow> {
    // Only the first video track's qualities count, filtered to VideoQuality; with no player or no
    // video track, just the Automatic row remains.
    val qualities = player.player?.videoTracks?.firstOrNull()?.qualities?.filterIsInstance<VideoQuality>().orEmpty()
    // The Automatic row passes a null quality, and every row here is built unmarked.
    return listOf(MenuRow("Automatic", false, choose(player, null, 12))) +
        qualities.mapIndexed { index, quality -> MenuRow("Quality ${index + 1}", false, choose(player, quality, 12)) }
}

/** The playback rates, the player's current one marked; a choice sets the rate on the player. */
internal fun rateRows(player: Player): List<MenuRow> =
    playbackRates.map { rate ->
        MenuRow(if (rate == 1.0) "Normal" else "${rate}x", player.player?.playbackRate == rate, PlaybackRateAction(player, rate, keepOpen))
    }

/** Composes [content] on the explicit composer of a menu in compiled form. */
@Suppress("UNCHECKED_CAST")
internal fun composeMenu(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed and 1)

/** The audio-track menu in compiled form (explicit composer and change flags), as the decompiled menus open it. */
fun AudioTrackMenu(scope: MenuScope, composer: Composer, changed: Int) =
    composeMenu(composer, changed) { MenuColumn("Audio", audioRows(LocalPlayer.current)) }

/** The subtitle menu in compiled form. */
fun SubtitleMenu(scope: MenuScope, composer: Composer, changed: Int) =
    composeMenu(composer, changed) { MenuColumn("Subtitles", subtitleRows(LocalPlayer.current)) }

/** The quality menu in compiled form. */
fun QualityMenu(scope: MenuScope, composer: Composer, changed: Int) =
    composeMenu(composer, changed) { MenuColumn("Quality", qualityRows(LocalPlayer.current)) }

/** The playback-rate menu in compiled form. */
fun PlaybackRateMenu(scope: MenuScope, composer: Composer, changed: Int) =
    composeMenu(composer, changed) { MenuColumn("Playback speed", rateRows(LocalPlayer.current)) }

/** The settings menu in compiled form: the quality and the playback-rate choices. */
fun SettingsMenu(scope: MenuScope, composer: Composer, changed: Int) =
    composeMenu(composer, changed) {
        // One read of the player serves both columns.
        val player = LocalPlayer.current
        Column {
            // Quality comes before playback speed.
            MenuColumn("Quality", qualityRows(player))
            // Rate rows label 1.0 as Normal and the others in the form 2.0x, and mark the one
            // exactly equal to the player's rate, so a rate outside the list marks no row.
            MenuColumn("Playback speed", rateRows(player))
        }
    }
