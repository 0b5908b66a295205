/** Stand-in for Compose's fastJoinToString (obfuscated as text.TextJoiner): items joined by commas through a transform. */
package text

object TextJoiner {
    /**
     * A null separator gives "," here; Compose's fastJoinToString defaults to ", ".
     */
    @JvmStatic fun join(items: List<*>, separator: CharSequence?, transform: (Any?) -> CharSequence, flags: Int): String =
        items.joinToString(separator ?: ",") { transform(it) }
}
