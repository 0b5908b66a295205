/** Stand-in for Compose's spaced arrangement (obfuscated as G.g_2, what Arrangement.spacedBy gives): hands on to the real one. */
package G

import androidx.compose.foundation.layout.Arrangement

class g_2(arrangement: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by arrangement
