/** Stand-in for the app's scaling and resource helpers (obfuscated as a.a_2) on the stand-in composer, which has no screen: x(size) a design size in dp as is, y(size) a text size in sp as is, H(id) the painter resource id. */
package a

import androidx.compose.runtime.Composer

object a_2 {
    fun x(value: Float, composer: X.n_2): Float = value
    fun y(value: Float, composer: X.n_2): Float = value
    fun H(id: Int, composer: X.n_2, changed: Int): Any = id
    fun x(value: Float, composer: Composer): Float = value
}
