/*
 * The contract through which the ads controller folds a source.
 */
package com.valsafen.android.internal.ads

import com.valsafen.android.api.Integration
import com.valsafen.android.api.source.SourceDescription

/**
 * An ads integration (IMA, DAI, MediaTailor ...): it may put another source in place of the one
 * set, such as a stream with the ads stitched in.
 */
interface AdsIntegration : Integration {
    /**
     * The default returns the source unchanged, so integrations that don't rewrite it need not
     * override it.
     */
    fun replaceSource(source: SourceDescription?): SourceDescription? = source

    fun destroy()
}
