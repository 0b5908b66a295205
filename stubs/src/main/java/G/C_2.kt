/** Stand-in for an obfuscated Compose placement lambda (G.C_2): places the child at the top left; kind is the merged lambda's kind. */
package G

import androidx.compose.ui.layout.Placeable

class C_2(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
