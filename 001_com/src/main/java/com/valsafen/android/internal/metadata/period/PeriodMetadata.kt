package com.valsafen.android.internal.metadata.period

import androidx.media3.common.F
import androidx.media3.common.H
import androidx.media3.common.o

/**
 * Metadata entry that carries the uid of a period.
 */
internal data class PeriodMetadata(val periodUid: Any): H {
    /**
     * This entry carries only the period uid. It has no wrapped bytes or format, and it adds
     * nothing to media metadata.
     */
    override fun getWrappedMetadataBytes(): ByteArray? = null

    override fun getWrappedMetadataFormat(): o? = null

    override fun populateMediaMetadata(builder: F?) {}
}
