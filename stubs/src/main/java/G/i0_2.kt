/** Stand-in for an obfuscated Compose layout modifier element (G.i0_2) that the player's live button puts on its icon and label; it changes nothing. */
package G

import androidx.compose.ui.Modifier

class i0_2 : Modifier.Element
