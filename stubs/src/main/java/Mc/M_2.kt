/** Stand-in for kotlinx.coroutines.flow's sharing operators (obfuscated as Mc.M_2): k is stateIn. */
package Mc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

object M_2 {
    @JvmStatic fun <T> k(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> = flow.stateIn(scope, started, initialValue)
}
