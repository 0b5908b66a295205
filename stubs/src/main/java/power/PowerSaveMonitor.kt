/** Stand-in for a power-save monitor (invented package power): the PowerManager and the last power-save flag. */
package power

import android.os.PowerManager

open class PowerSaveMonitor(@JvmField val powerManager: PowerManager?) {
    @JvmField var powerSaveMode = false
}
