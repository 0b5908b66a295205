/** Stand-in for a holder of the SDK core's state (invented package sdkcore): its current core. */
package sdkcore

import androidx.compose.runtime.State

fun interface SdkCoreHolder {
    fun coreState(): State<Any?>
}
