/** Stand-in for Compose's ComposableLambdaImpl (obfuscated as f0.d_2): a compiled-form composable lambda [block] under its [key], [tracked] or not. */
package f0

class d_2(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean)
