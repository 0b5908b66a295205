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
