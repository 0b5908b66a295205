/** Stand-in for Compose's ComposableLambdaImpl (obfuscated as f0.d_2): a compiled-form composable lambda [block] under its [key], [tracked] or not. */
package f0

class d_2(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean) {
    /** invoke with nine arguments, the composer and the change flags: runs [block] with them. */
    @Suppress("UNCHECKED_CAST")
    fun i(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, composer: Any?, changed: Int): Any? =
        (block as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, p4, p5, p6, p7, p8, p9, composer, changed)
}
