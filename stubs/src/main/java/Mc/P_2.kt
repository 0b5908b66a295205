/** Stand-in for kotlinx.coroutines.flow's SharingStarted factory (obfuscated as Mc.P_2): a(s) is WhileSubscribed, stopping s seconds after the last subscriber. */
package Mc

import kotlinx.coroutines.flow.SharingStarted

object P_2 {
    @JvmStatic fun a(stopTimeoutSeconds: Int): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutSeconds * 1000L)
}
