package app.lists

/** A lazy list's key for an index: [keyOf] of the item at that index ([kind] is the merged lambda's, 13 here). */
class LazyKeys(@JvmField val kind: Int, @JvmField val keyOf: mb.k, @JvmField val items: List<*>) : mb.k {
    override fun invoke(value: Any?): Any? = keyOf.invoke(items[value as Int])
}
