package com.valsafen.android.api.player.theolive

/**
 * The player's live-channel part.
 */
interface TheoLive
