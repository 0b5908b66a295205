package com.valsafen.android.internal.player.media3

import androidx.media3.common.Metadata

/** The entries of this metadata, in order. */
internal fun Metadata.getEntries(): List<Metadata.Entry> = List(length()) { get(it) }
