/*
 * Ignores both its argument and [kind], so the same null comes back for any index.
 */
package app.signin

/** A lazy list's content type for an index: one type for every row of [items] (null, Compose's default). */
class FollowList(@JvmField val items: List<*>, @JvmField val kind: Int) : mb.k {
    override fun invoke(value: Any?): Any? = null
}
