/** Stand-in for AndroidX activity's OnBackPressedCallback (invented package backhandling): handles back, and records the adapters it is added through. */
package backhandling

import backpress.BackCallbackAdapter

abstract class BackCallback(@JvmField var isEnabled: Boolean = true) {
    @JvmField
    val adapters = ArrayList<BackCallbackAdapter>()

    abstract fun handleBack()
}
