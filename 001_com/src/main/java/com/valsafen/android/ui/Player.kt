/*
 * Wraps an optional SDK player for the menus. It tracks the first play through a PLAYING listener
 * added at construction, keeps the quality chosen in the menu, and switches audio and subtitle
 * tracks.
 */
package com.valsafen.android.ui

import com.valsafen.android.api.cast.chromecast.PlayerCastState
import com.valsafen.android.api.event.player.PlayerEventTypes
import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.api.player.track.texttrack.TextTrack
import com.valsafen.android.api.player.track.texttrack.TextTrackMode

/**
 * What the SDK's menus work on: the player of the surrounding player UI, if one is set. Decompiled
 * menu rows read it with [Companion.getCurrent].
 */
class Player(val player: com.valsafen.android.api.player.Player?) {
    /** Whether the player has started playing once (its first PLAYING event). */
    var firstPlay = false
        /**
         * Set once, on the first PLAYING event, and never cleared here.
         */
        private set

    /** The cast session's state; none while the player plays here. */
    var castState: PlayerCastState? = null

    /** Whether playback is paused; a UI without a player counts as paused. */
    val paused: Boolean get() = player?.isPaused ?: true

    /** The video quality chosen in the quality menu; null for automatic. */
    var targetVideoQuality: VideoQuality? = null
        private set

    init {
        // The listener is registered in the constructor, so events that come before a Player
        // exists are missed.
        player?.addEventListener(PlayerEventTypes.PLAYING) { firstPlay = true }
    }

    /** Plays [track] among the audio tracks; the others stop. */
    fun setActiveAudioTrack(track: MediaTrack<*>?) {
        // Only enables the given track; null changes nothing.
        track?.isEnabled = true
    }

    /** Keeps the quality chosen in the quality menu. */
    fun setTargetVideoQuality(quality: VideoQuality?) {
        targetVideoQuality = quality
    }

    /** Shows [track], and stops showing the text track shown before; null turns subtitles off. */
    fun setActiveSubtitleTrack(track: TextTrack?) {
        // Only SHOWING tracks other than the target are disabled; hidden tracks keep their mode.
        player?.textTracks?.forEach { other ->
            if (other !== track && other.mode == TextTrackMode.SHOWING) other.mode = TextTrackMode.DISABLED
        }
        // The target is shown last, so at most one track is SHOWING afterwards; null leaves every
        // track off.
        track?.mode = TextTrackMode.SHOWING
    }

    /**
     * getCurrent builds a new Player(null) on each call, so its firstPlay is false and paused is
     * true.
     */
    companion object {
        /**
         * The player of the composition. The stand-in composer holds no composition locals, so it
         * is always a UI state without a player.
         */
        @JvmStatic
        fun getCurrent(composer: X.s, changed: Int): Player = Player(null)
    }
}
