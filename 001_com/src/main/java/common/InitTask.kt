package common

import migration.MigrationRunner
import java.util.concurrent.ThreadPoolExecutor

/**
 * The emoji metadata load that FireTvAdsHelper.initialize starts (kind 5). It is app.network.DispatchTask
 * kind 5, which is not in the build yet: until it is, this reports the load as failed, as that task does
 * when no EmojiCompat font provider is on the device, and shuts the loader's executor down.
 */
class InitTask(
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        (target as MigrationRunner).onFailed(RuntimeException("EmojiCompat font provider not available on this device."))
        (extra as ThreadPoolExecutor).shutdown()
    }
}
