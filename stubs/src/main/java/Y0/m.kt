/** Stand-in for Compose's async font load coroutine (obfuscated as Y0.m): loads an AsyncFontListLoader's fonts; nothing to load here. */
package Y0

import kotlinx.coroutines.CoroutineScope

class m(val loader: c_2, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
