/** Stand-in for Compose's State (invented name runtime.ValueHolder): value is the state's current value. */
package runtime

interface ValueHolder : androidx.compose.runtime.State<Any?>
