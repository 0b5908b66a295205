package com.valsafen.android.internal.metadata.id3

import com.valsafen.android.api.player.track.texttrack.id3.ID3Frame
import com.valsafen.android.internal.player.track.texttrack.id3.isYospaceId3Id

import g3.ApicFrame
import g3.BinaryFrame
import g3.ChapterFrame
import g3.ChapterTocFrame
import g3.CommentFrame
import g3.GeobFrame
import g3.Id3Frame
import g3.PrivFrame
import g3.TextInformationFrame
import g3.UrlLinkFrame

/**
 * Maps a parsed ID3 frame to the public frame type. Returns null for frame types that have no
 * public form.
 */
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
        // Frames with a Yospace id keep their payload as decoded text. Every other binary frame
        // keeps its raw bytes.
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

    if (this is g3.k) return null

    if (this is g3.l_2) return null

    if (this is PrivFrame) {
        return ID3Frame.Private(owner, privateData)
    }

    if (this is TextInformationFrame) {
        // Only the first value is passed on. Any other values in the frame are dropped.
        return ID3Frame.Text(id, description, values[0])
    }

    if (this is UrlLinkFrame) {
        return ID3Frame.Url(id, description, url)
    }

    // Any frame type not matched above gives null.
    return null
}
