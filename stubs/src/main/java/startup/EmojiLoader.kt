/** Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader as the load task reads it (invented name startup.EmojiLoader): the context to load for. */
package startup

import android.content.Context

interface EmojiLoader {
    val context: Context
}
