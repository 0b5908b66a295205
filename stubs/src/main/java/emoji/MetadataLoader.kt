/** Stand-in for emoji2's EmojiCompat.MetadataRepoLoader (invented name emoji.MetadataLoader): loads the emoji metadata and reports to a callback. */
package emoji

import support.SupportCallbacks

interface MetadataLoader {
    fun load(callback: SupportCallbacks)
}
