/** Stand-in for an image decoder's MediaMetadataRetriever setup type (invented name media.RetrieverSetup). */
package media

interface RetrieverSetup
