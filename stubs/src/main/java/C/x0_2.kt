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

/** Kind 13 (the follow panel's SignInContent recompose lambda, receiver the state, argument onAction); the stand-in composer never recomposes, so it is only held. */
fun x0_2(receiver: Any?, argument: Any?, changed: Int, kind: Int): x0_2 = x0_2(kind, receiver, argument)
