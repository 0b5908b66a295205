/** Stand-in for an obfuscated Compose placement lambda (U.a_2): places a child measured wider (axis 1) or taller (axis 0) by padding on both sides, moved back by that padding so it overhangs its bounds evenly. */
package U

import androidx.compose.ui.layout.Placeable

class a_2(private val padding: Int, private val axis: Int, private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            if (axis == 1) placeable.place(-padding, 0) else placeable.place(0, -padding)
        }
    }
}
