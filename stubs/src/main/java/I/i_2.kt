/** Stand-in for Compose's LazyListIntervalContent (obfuscated as I.i_2): the list content built by its content lambda. */
package I

class i_2(val content: Function1<Any?, Unit>)
