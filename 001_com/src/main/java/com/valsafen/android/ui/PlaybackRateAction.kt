/*
 * A row click that sets the rate first, so the callback already sees the new rate; with no player,
 * only the callback runs.
 */
package com.valsafen.android.ui

/**
 * The click of a playback-rate row: sets the rate on the player, then tells the menu.
 */
class PlaybackRateAction(
    @JvmField val player: Player,
    @JvmField val rate: Double,
    @JvmField val onSelect: mb.a_2,
) : mb.a_2 {
    override fun invoke(): Any? {
        player.player?.playbackRate = rate
        return onSelect.invoke()
    }
}
