/** Stand-in for Compose UI's Modifier companion (obfuscated as l0.k_2): a is the empty Modifier. */
package l0

import androidx.compose.ui.Modifier

object k_2 {
    @JvmField val a: Modifier = Modifier
}
