/** Stand-in for Compose's measured lazy item (invented package layoutitems): its index. */
package layoutitems

open class MeasuredItem(@JvmField val index: Int)
