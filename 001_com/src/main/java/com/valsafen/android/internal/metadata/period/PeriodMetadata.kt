/*
 * Implements a Metadata.Entry that adds nothing to media metadata. It wraps no bytes or format,
 * and populateMediaMetadata leaves the builder untouched, so periodUid is its only payload.
 */
package com.valsafen.android.internal.metadata.period

import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata

/**
 * Metadata entry that carries the uid of a period.
 */
internal data class PeriodMetadata(val periodUid: Any): Metadata.Entry {
    override fun getWrappedMetadataBytes(): ByteArray? = null

    override fun getWrappedMetadataFormat(): Format? = null

    override fun populateMediaMetadata(builder: MediaMetadata.Builder) {}
}
