/** Stand-in for a merged lambda class of the compiled app (obfuscated as L4.f_2): kind 17 keys a lazy row by index, the key [selector] gives for the item at that index of [items]. */
package L4

class f_2(@JvmField val kind: Int, @JvmField val selector: (Any?) -> Any?, @JvmField val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index]) as Any
}
