/** Stand-in for Compose foundation's LazyListState (obfuscated as I.y_2): the real LazyListState. */
package I

typealias y_2 = androidx.compose.foundation.lazy.LazyListState
