/** Stand-in for Compose runtime's ComposableLambdaImpl (invented package composables): a composable block under its key. */
package composables

class ComposableBlock(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean)
