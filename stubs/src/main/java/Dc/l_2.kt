/** Stand-in for the Kotlin compiler's collection helper under its R8 name (Dc.l_2): a is addIfNotNull. */
package Dc

import org.jetbrains.kotlin.utils.addIfNotNull

object l_2 {
    @JvmStatic fun <T : Any> a(collection: MutableCollection<T>, element: T?) = collection.addIfNotNull(element)
}
