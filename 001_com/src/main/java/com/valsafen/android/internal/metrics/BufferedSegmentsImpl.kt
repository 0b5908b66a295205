package com.valsafen.android.internal.metrics

import com.valsafen.android.api.metrics.BufferedSegments

/** How many media segments, and how many bytes of them, the player holds in its buffer. */
internal class BufferedSegmentsImpl(val segmentCount: Int, val byteCount: Long) : BufferedSegments
