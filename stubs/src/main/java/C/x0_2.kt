/** Stand-in for an obfuscated merged lambda class (C.x0_2): kind 15, the destination screen's action, leaves the destination (its view model has no action of its own). */
package C

import androidx.navigation.NavHostController

class x0_2(val kind: Int, val receiver: Any?, val argument: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> (argument as NavHostController).popBackStack()
            else -> throw IllegalArgumentException("x0_2 kind $kind")
        }
    }
}
