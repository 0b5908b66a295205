/** Stand-in for an image decoder's MediaMetadataRetriever source type (invented name media.RetrieverSource). */
package media

interface RetrieverSource
