/** Stand-in for EmojiCompat's named thread factory (obfuscated as startup.NamedThreadFactory): threads named after the loader, at the given priority offset. */
package startup

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val name: String, private val priority: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { this.priority = Thread.NORM_PRIORITY + priority }
}
