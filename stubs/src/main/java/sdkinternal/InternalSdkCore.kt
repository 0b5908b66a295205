/** Stand-in for Datadog's InternalSdkCore (invented package sdkinternal): its state, whether it is active. */
package sdkinternal

import java.util.concurrent.atomic.AtomicBoolean
import sdk.SdkCore

interface InternalSdkCore : SdkCore {
    fun coreState(): CoreState?

    class CoreState { @JvmField val isActive = AtomicBoolean(true) }
}
