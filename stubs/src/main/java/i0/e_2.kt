/** Stand-in for a merged lambda class of the compiled app (obfuscated as i0.e_2): kind 7 is a lazy row's key selector, the item itself. */
package i0

class e_2(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item
}
