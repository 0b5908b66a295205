/*
 * Base of the metadata text tracks. At construction it reads the entry type from the subclass's
 * type argument and builds the public track from the group's first format. handleMetadata then
 * filters each Metadata by that type and passes every matching entry, with the sample time, to the
 * subclass's onMetadata, which adds the cues.
 */
package com.valsafen.android.internal.track

import androidx.media3.common.Metadata
import androidx.media3.common.Tracks
import com.valsafen.android.api.player.track.texttrack.TextTrackKind
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.player.media3.Media3Player
import com.valsafen.android.internal.player.media3.getEntries
import com.valsafen.android.internal.player.track.TrackUidGenerator
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl
import java.lang.reflect.ParameterizedType
import kotlin.time.Duration.Companion.microseconds
import kotlin.time.Duration

/**
 * A metadata text track over a Media3 track group: the content player hands it the metadata it
 * outputs, and each entry of type [T] (the subclass's type argument) becomes cues through [onMetadata].
 */
abstract class MetadataTrackAdapter<T : Metadata.Entry>(
    protected val player: Media3Player,
    val trackGroup: Tracks.Group,
    type: TextTrackType,
) {
    /**
     * Needs a concrete subclass that extends this class directly with a class type argument
     * (Id3TrackAdapter gives Id3Frame); for any other subclass this cast fails during
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    private val entryClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>

    /**
     * Each adapter gets a new uid, and its ready state starts at NONE.
     */
    val track: TextTrackImpl = trackGroup.mediaTrackGroup.getFormat(0).let { format ->
        TextTrackImpl(
            format.id, TrackUidGenerator.nextTrackUid(), format.label, format.language, TextTrackKind.METADATA.type, "",
            TextTrackReadyState.NONE, type, null, false, null,
        )
    }

    abstract fun onMetadata(entry: T, presentationTime: Duration)

    /** Hands each entry of [metadata] that this track reads to [onMetadata]. */
    fun handleMetadata(metadata: Metadata) {
        // All entries of one Metadata share its time; for example, 2000000 µs becomes 2 s.
        metadata.getEntries().filterIsInstance(entryClass).forEach { onMetadata(it, metadata.presentationTimeUs.microseconds) }
    }
}
