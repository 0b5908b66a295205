package com.valsafen.android.internal.extractor.subtitle

import androidx.media3.common.util.ParsableByteArray

/** A TTML document: optional declaration, comments or doctype, then a root `tt` element (any prefix). */
private val TTML_START = Regex("""^\uFEFF?\s*(?:(?:<\?.*?\?>|<!--.*?-->|<!DOCTYPE[^>]*>)\s*)*<(?:[A-Za-z_][\w.-]*:)?tt[\s>/]""", RegexOption.DOT_MATCHES_ALL)

/** Whether the bytes left in [buffer] start a TTML document; reads them to the end. */
internal fun isTtml(buffer: ParsableByteArray): Boolean =
    TTML_START.containsMatchIn(buffer.readString(buffer.bytesLeft()))
