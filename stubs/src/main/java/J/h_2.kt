/** Stand-in for Compose's LazyGridIntervalContent (obfuscated as J.h_2): the grid content built by its content lambda. */
package J

class h_2(val content: Function1<Any?, Unit>)
