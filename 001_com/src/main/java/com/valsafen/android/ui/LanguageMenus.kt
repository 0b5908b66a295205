/*
 * Decides whether the audio and subtitle columns appear, and composes the language menu from them.
 * Without a player both track counts are zero, so neither column shows.
 */
package com.valsafen.android.ui

/** The audio-language column is shown when the source has more than one audio track. */
fun showAudioTracks(player: Player): Boolean = (player.player?.audioTracks?.size ?: 0) > 1

/** The subtitle column is shown when the source has any text track. */
fun showSubtitleTracks(player: Player): Boolean = (player.player?.textTracks?.size ?: 0) > 0

/** The language menu in one column, for narrow screens (decompiled Compose, on the stand-in composer). */
fun LanguageMenuCompact(scope: MenuScope, composer: X.s, changed: Int) {
    if (!composer.T(changed and 1, changed and 0b11 != 0b10)) composer.W()
}

/** The language menu with its audio and subtitle columns side by side. */
fun LanguageMenuExpanded(scope: MenuScope, composer: X.s, changed: Int) {
    if (!composer.T(changed and 1, changed and 0b11 != 0b10)) composer.W()
}

/**
 * The language menu in compiled form (explicit composer and change flags), as the decompiled menus open it: the
 * audio column when the source has more than one audio track, and the subtitle column when it has text tracks.
 */
fun LanguageMenu(scope: MenuScope, composer: androidx.compose.runtime.Composer, changed: Int) =
    composeMenu(composer, changed) {
        // The player is read once and shared by the rows of both columns.
        val player = LocalPlayer.current
        androidx.compose.foundation.layout.Column {
            // When both columns show, audio sits above subtitles; two audio tracks show the audio
            // column, one hides it.
            if (showAudioTracks(player)) MenuColumn("Audio", audioRows(player))
            // A single text track is enough to show this column, together with its Off row.
            if (showSubtitleTracks(player)) MenuColumn("Subtitles", subtitleRows(player))
        }
    }
