/** Stand-in for a navigation handler's initial enabled state (invented package navstate). */
package navstate

class EnabledState(@JvmField val enabled: Boolean = true)
