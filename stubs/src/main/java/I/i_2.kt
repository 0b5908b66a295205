/** Stand-in for Compose's LazyListIntervalContent (obfuscated as I.i_2): the list content built by its content lambda; q adds an interval of items (count, key, content type, item content). */
package I

class i_2(val content: Function1<Any?, Unit>) {
    val intervals = ArrayList<List<Any?>>()
    fun q(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: f0.d_2) { intervals.add(listOf(count, key, contentType, itemContent)) }
}
