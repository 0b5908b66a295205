/** Stand-in for emoji2's FontRequestEmojiCompatConfig loader (invented name emoji.FontMetadataLoader): loads through EmojiCompat on the executor set under its lock. */
package emoji

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import support.SupportCallbacks
import java.util.concurrent.Executor

class FontMetadataLoader(private val config: FontRequestEmojiCompatConfig) : MetadataLoader {
    @JvmField
    val lock = Any()

    @JvmField
    var executor: Executor? = null

    override fun load(callback: SupportCallbacks) {
        synchronized(lock) { executor?.let { config.setLoadingExecutor(it) } }
        config.registerInitCallback(object : EmojiCompat.InitCallback() {
            // Passes the EmojiCompat instance, whereas emoji2's loader passes a MetadataRepo built
            // from the fetched font.
            override fun onInitialized() = callback.onLoaded(EmojiCompat.get())

            override fun onFailed(throwable: Throwable?) = callback.onFailed(throwable)
        })
        EmojiCompat.init(config)
    }
}
