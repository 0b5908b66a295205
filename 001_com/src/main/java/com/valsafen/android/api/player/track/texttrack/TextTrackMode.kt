/*
 * The values that TextTrack.mode takes, from off through hidden to shown.
 */
package com.valsafen.android.api.player.track.texttrack

/** Whether a text track is off, loaded without being shown, or shown. */
enum class TextTrackMode {
    DISABLED,
    HIDDEN,
    SHOWING,
}
