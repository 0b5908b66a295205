/** Stand-in for Compose UI's Alignment companion (obfuscated as l0.c_2): f is TopStart. */
package l0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val f: Alignment = Alignment.TopStart
}
