package com.valsafen.android.api.metrics

/**
 * How many media segments the player holds in its buffer.
 */
interface BufferedSegments
