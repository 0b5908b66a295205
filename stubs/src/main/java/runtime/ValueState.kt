/** Stand-in for Compose's MutableState of a flag (invented name runtime.ValueState). */
package runtime

typealias ValueState = androidx.compose.runtime.MutableState<Boolean>
