/** Stand-in for an image decoder's MediaMetadataRetriever initializer (invented name video.RetrieverInitializer). */
package video

import android.media.MediaMetadataRetriever

interface RetrieverInitializer {
    fun setDataSource(retriever: MediaMetadataRetriever, descriptor: Any)
}
