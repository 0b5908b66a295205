/** Stand-in for Kotlin's collection functions (obfuscated as Za.o_2): k0 is asSequence, x0(index, list) getOrNull; hands on to kotlin.collections. */
package Za

import Fc.o_2 as Sequence2

object o_2 {
    @JvmStatic fun <T> k0(items: Iterable<T>): Sequence2<T> = Sequence2 { items.iterator() }
    fun x0(index: Int, list: List<*>): Any? = list.getOrNull(index)
    @JvmStatic fun G0(list: List<*>): Any? = list.firstOrNull()
    @JvmStatic fun u0(list: List<*>): Any? = list.first()
    @JvmStatic fun o0(list: List<*>): List<Any?> = list.drop(1)
    @JvmStatic fun M0(list: Collection<*>, other: Iterable<*>): List<Any?> = list + other
}
