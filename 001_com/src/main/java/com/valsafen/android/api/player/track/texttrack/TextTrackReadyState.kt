/*
 * Four load states of a text track's cues, from NONE to ERROR.
 */
package com.valsafen.android.api.player.track.texttrack

/** How far the cues of a text track are loaded; in this order, so a state can be raised by comparing. */
enum class TextTrackReadyState {
    NONE,
    LOADING,
    LOADED,
    ERROR,
}
