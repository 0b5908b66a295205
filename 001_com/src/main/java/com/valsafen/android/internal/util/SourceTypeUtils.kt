/*
 * Maps the file extension of a URL to a MIME type, and returns null for any extension that it does
 * not list.
 */
package com.valsafen.android.internal.util

import java.util.Locale

/**
 * Guesses a stream's MIME type from the extension of its URL path.
 */
object SourceTypeUtils {
    /** The one instance, as R8's lazy initialiser (SwitchSupplier case 17) hands it on. */
    @JvmStatic
    fun createDefault(): SourceTypeUtils = this

    fun guessSourceTypeFromUrl(url: String): String? {
        // Strips the query and the fragment, then lowercases with the root locale, so
        // "A.MP4?x=1#t" ends in ".mp4".
        val path = url.substringBefore('?').substringBefore('#').lowercase(Locale.ROOT)
        return when {
            path.endsWith(".m3u8") -> "application/x-mpegurl"
            path.endsWith(".mpd") -> "application/dash+xml"
            path.endsWith(".mp4") || path.endsWith(".m4v") -> "video/mp4"
            path.endsWith(".webm") -> "video/webm"
            path.endsWith(".mp3") -> "audio/mpeg"
            else -> null
        }
    }
}
