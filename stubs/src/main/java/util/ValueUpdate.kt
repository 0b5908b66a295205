/** Stand-in for a compiled runnable (invented package util): kind 1 hands the new value to the holder's observer. */
package util

import screens.ScreenCallback

class ValueUpdate(private val holder: ScreenCallback, private val value: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() = holder.observer(value)
}
