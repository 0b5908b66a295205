/** Stand-in for emoji2's DefaultEmojiCompatConfig (invented name emojisetup.EmojiConfigs): hands on to it, null when no font provider is installed. */
package emojisetup

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig
import config.ConfigBase
import emoji.FontMetadataLoader

object EmojiConfigs {
    @JvmStatic
    fun create(context: Context): ConfigBase? {
        val config = DefaultEmojiCompatConfig.create(context) ?: return null
        return ConfigBase(FontMetadataLoader(config))
    }
}
