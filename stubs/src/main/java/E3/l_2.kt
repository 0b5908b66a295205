/** Stand-in for an obfuscated navigation lambda class (E3.l_2) over a NavHostController: kind 6 goes back, kind 7 goes to the shell route. */
package E3

import androidx.navigation.NavHostController

class l_2(val navController: NavHostController, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> navController.popBackStack()
            7 -> navController.navigate("shell") { popUpTo("shell") { inclusive = true } }
            else -> throw IllegalArgumentException("l_2 kind $kind")
        }
    }
}
