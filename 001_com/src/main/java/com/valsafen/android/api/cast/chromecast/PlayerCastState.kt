/*
 * Has only CONNECTED, so a when over it is exhaustive with one branch.
 */
package com.valsafen.android.api.cast.chromecast

/** The state of the player's cast session: connected while the player plays on a cast device. */
enum class PlayerCastState {
    CONNECTED,
}
