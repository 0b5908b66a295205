/** Stand-in for Compose's ComposableLambdaImpl (obfuscated as f0.d_2): a composable lambda under its key, block the lambda it composes. */
package f0

class d_2(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean)
