/** Stand-in for androidx.collection's MutableScatterMap (invented package collection): lookup hands on to a HashMap. */
package collection

open class ScatterMap {
    @JvmField val map = HashMap<Any?, Any?>()
    fun lookup(key: Any?): Any? = map[key]
}
