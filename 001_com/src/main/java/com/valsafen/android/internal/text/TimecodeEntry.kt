package com.valsafen.android.internal.text

import androidx.media3.common.Metadata

/** One sample of a timecode track: the frame count it carries. */
data class TimecodeEntry(val timeCode: Long) : Metadata.Entry
