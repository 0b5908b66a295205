/*
 * Supplies a tile's image URL, which may be null, and its error flag.
 */
package model

/** What a tile (app/ui/option/ThumbnailOption.kt) draws: the picture, or a failed mark. */
interface ThumbnailData {
    val imageUrl: String?
    val isError: Boolean
}
