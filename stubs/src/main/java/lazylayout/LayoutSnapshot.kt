/** Stand-in for Compose's lazy-layout measure result (invented package lazylayout): the packed constraints it was measured with. */
package lazylayout

class LayoutSnapshot(@JvmField val constraints: Long)
