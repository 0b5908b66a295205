/*
 * Runs one of three context-bound actions chosen by id when invoked. Id 0 finishes the Activity
 * that findActivity reaches from the context. Id 1 returns whatever sb.F_2.v yields for the
 * context. Any other id returns a Boolean saying whether the device counts as low on memory.
 */
package app.player

import android.app.ActivityManager
import android.content.Context

class ContextAction(val context: Context, val id: Int) : mb.a_2 {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val activity = findActivity(context)
                // When findActivity returns null, nothing is finished, but the same Ya.C_2.a
                // result is still returned.
                activity?.finish()
                return Ya.C_2.a
            }
            1 -> return sb.F_2.v(context)
            else -> {
                val systemService = context.getSystemService("activity")
                val manager = systemService as? ActivityManager
                var lowMemory = false
                // Without an ActivityManager the result stays false. A device with exactly
                // 1073741824 bytes of totalMem falls under the threshold and yields true.
                if (manager != null) {
                    if (!manager.isLowRamDevice) {
                        val info = ActivityManager.MemoryInfo()
                        manager.getMemoryInfo(info)
                        // Devices with less than about 1.2 GB of RAM count as low-memory
                        if (info.totalMem < 1288490188L) {
                            lowMemory = true
                        }
                    } else {
                        lowMemory = true
                    }
                }
                return lowMemory
            }
        }
    }
}
