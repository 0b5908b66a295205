package com.valsafen.android.api.latency

/**
 * Keeps a live stream at its target latency.
 */
interface LatencyManager
