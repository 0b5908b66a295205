package com.valsafen.android.api.metrics

/**
 * Playback counters of the player.
 */
interface Metrics
