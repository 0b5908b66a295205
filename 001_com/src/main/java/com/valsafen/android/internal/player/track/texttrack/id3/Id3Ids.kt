/*
 * Tells whether an ID3 frame id is one of five fixed ids, by exact, case-sensitive set membership.
 */
package com.valsafen.android.internal.player.track.texttrack.id3

/** The ids of the ID3 frames that Yospace's ad tracking puts in a stream; their payload is text. */
private val YOSPACE_ID3_IDS = setOf("YPRG", "YTYP", "YSEQ", "YDUR", "YCSP")

internal fun isYospaceId3Id(id: String): Boolean = id in YOSPACE_ID3_IDS
