/** Stand-in for Compose's Key companion (invented name input.Key): Back, and matches, Key's equality. */
package input

object Key {
    val Back: androidx.compose.ui.input.key.Key = androidx.compose.ui.input.key.Key.Back

    @JvmStatic fun matches(key: androidx.compose.ui.input.key.Key, other: androidx.compose.ui.input.key.Key): Boolean = key == other
}
