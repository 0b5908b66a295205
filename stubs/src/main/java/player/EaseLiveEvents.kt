/** Stand-in for the overlay SDK's status and overlay events (names beginning EaseLive leak through): ready, failed with a reason, overlay closed; BridgeAppStatus is the app status the page reports. */
package player

import ixlelor.Status

object EaseLiveReady : Status

data class EaseLiveFailed(@JvmField val reason: String) : Status

object OverlayClosed

typealias BridgeAppStatus = ixlelor.ViewState
