/** Stand-in for Compose's LazyListIntervalContent (obfuscated as I.i_2): the list content built by its content lambda; q adds an interval of items (count, key, content type, item content; r and p its items/item default forms), kept in intervals. */
package I

class i_2(val content: Function1<Any?, Unit>) {
    val intervals = ArrayList<List<Any?>>()
    fun q(count: Int, key: Any?, contentType: Any?, itemContent: Any?) { intervals.add(listOf(count, key, contentType, itemContent)) }
    companion object {
        @JvmStatic fun r(scope: i_2, count: Int, key: Any?, itemContent: Any?) = scope.q(count, key, null, itemContent)
        @JvmStatic fun p(scope: i_2, content: Any?, mask: Int) = scope.q(1, null, null, content)
    }
}
