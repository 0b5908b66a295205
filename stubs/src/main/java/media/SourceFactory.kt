/** Stand-in for a media source factory (invented name media.SourceFactory). */
package media

import player.MediaSource

interface SourceFactory {
    fun create(uri: SourceUri, headers: SourceHeaders): MediaSource
    fun createDefault(): MediaSource
}
