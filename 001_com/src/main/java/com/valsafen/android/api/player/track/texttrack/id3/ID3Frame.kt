/*
 * The class is sealed, so a when over frames can cover every kind without an else branch. Each
 * subclass passes its frame id up and keeps that frame's own fields.
 */
package com.valsafen.android.api.player.track.texttrack.id3

/** An ID3 frame of a metadata track, in the form the player hands it to the app. */
sealed class ID3Frame(val id: String) {
    class AttachedPicture(id: String, val mimeType: String, val pictureType: Byte, val description: String, val pictureData: ByteArray) : ID3Frame(id)
    class Yospace(id: String, val text: String) : ID3Frame(id)
    /**
     * Keeps any frame's id together with its undecoded bytes.
     */
    class Unknown(id: String, val data: ByteArray) : ID3Frame(id)
    /**
     * Its id is always CHAP; the two offsets may be null, and subFrames nests the frames inside
     * the chapter.
     */
    class Chapter(
        val chapterId: String, val startTime: Int, val endTime: Int, val startOffset: Long?, val endOffset: Long?,
        val subFrames: List<ID3Frame>,
    ) : ID3Frame("CHAP")
    /**
     * Its id is always CTOC; children are string references, and subFrames nests further frames.
     */
    class ChapterToc(val elementId: String, val isRoot: Boolean, val isOrdered: Boolean, val children: List<String>, val subFrames: List<ID3Frame>) :
        ID3Frame("CTOC")
    class Comments(id: String, val language: String, val description: String, val text: String) : ID3Frame(id)
    class GeneralEncapsulatedObject(id: String, val mimeType: String, val filename: String, val description: String, val data: ByteArray) :
        ID3Frame(id)
    /**
     * Its id is always PRIV; data stays as raw bytes, tagged by owner.
     */
    class Private(val owner: String, val data: ByteArray) : ID3Frame("PRIV")
    class Text(id: String, val description: String?, val value: String) : ID3Frame(id)
    class Url(id: String, val description: String?, val url: String) : ID3Frame(id)
}
