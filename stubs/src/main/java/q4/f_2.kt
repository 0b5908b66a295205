/** Stand-in for Navigation Compose's LocalOwnersProvider in compiled form (obfuscated as q4.f_2): d(entry, saveable-state holder, content, composer, changed) would provide the entry's owners around content; nothing composes through it here, so it composes nothing. */
package q4

import androidx.compose.runtime.Composer

object f_2 {
    fun d(entry: E3.j_2, holder: i0.f_2, content: f0.d_2, composer: Composer, changed: Int) = Unit
}
