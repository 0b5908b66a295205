/*
 * Converts a media3 ID3 frame into the matching ID3Frame type, or null when there is no
 * counterpart. Each frame class is checked in turn, and the first match builds the result. Chapter
 * and table-of-contents frames convert their sub-frames by calling this function again. Sub-frames
 * that map to null are dropped, so nesting is kept only for supported types.
 */
package com.valsafen.android.internal.metadata.id3

import com.valsafen.android.api.player.track.texttrack.id3.ID3Frame
import com.valsafen.android.internal.player.track.texttrack.id3.isYospaceId3Id

import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.extractor.metadata.id3.InternalFrame
import androidx.media3.extractor.metadata.id3.MlltFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.id3.UrlLinkFrame

internal fun Id3Frame.toTheo(): ID3Frame? {
    if (this is ApicFrame) {
        return ID3Frame.AttachedPicture(
            id,
            mimeType,
            pictureType.toByte(),
            description ?: "",
            pictureData
        )
    }

    if (this is BinaryFrame) {
        // Binary frames whose id passes isYospaceId3Id have their bytes decoded as UTF-8 text.
        // Every other binary frame keeps its raw bytes as Unknown.
        return if (isYospaceId3Id(id)) {
            ID3Frame.Yospace(id, data.decodeToString())
        } else {
            ID3Frame.Unknown(id, data)
        }
    }

    if (this is ChapterFrame) {
        return ID3Frame.Chapter(
            chapterId,
            startTimeMs,
            endTimeMs,
            startOffset.takeIf { it != -1L },
            endOffset.takeIf { it != -1L },
            (0 until subFrameCount).mapNotNull { getSubFrame(it).toTheo() },
        )
    }

    if (this is ChapterTocFrame) {
        return ID3Frame.ChapterToc(
            elementId,
            isRoot,
            isOrdered,
            children.toList(),
            (0 until subFrameCount).mapNotNull { getSubFrame(it).toTheo() },
        )
    }

    if (this is CommentFrame) {
        return ID3Frame.Comments(id, language, description, text)
    }

    if (this is GeobFrame) {
        return ID3Frame.GeneralEncapsulatedObject(
            id,
            mimeType,
            filename,
            description,
            data,
        )
    }

    // Internal and MLLT frames are deliberately mapped to null, the same outcome as an unmatched
    // frame type.
    if (this is InternalFrame) return null

    if (this is MlltFrame) return null

    if (this is PrivFrame) {
        return ID3Frame.Private(owner, privateData)
    }

    if (this is TextInformationFrame) {
        // Only the first entry of values is passed on, and any further values are dropped.
        return ID3Frame.Text(id, description, values[0])
    }

    if (this is UrlLinkFrame) {
        return ID3Frame.Url(id, description, url)
    }

    return null
}
