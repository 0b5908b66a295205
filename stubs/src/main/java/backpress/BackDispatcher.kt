/** Stand-in for AndroidX activity's OnBackPressedDispatcher (invented package backpress): back callbacks go to its navigation-event dispatcher. */
package backpress

import navevent.EventDispatcher

class BackDispatcher {
    @JvmField
    val navigationDispatcher = EventDispatcher()
}
