/** Stand-in for Navigation's NavigatorState (invented package nav): the back stack as a state flow, and the lock its updates take. */
package nav

import kotlinx.coroutines.flow.MutableStateFlow

class EntryStackState(initial: List<StackEntry>) {
    val lock = Any()
    val backStack = BackStack(initial)

    class BackStack(initial: List<StackEntry>) {
        val flow = MutableStateFlow<Any?>(initial)
        val value: Any? get() = flow.value

        /** Sets [update]; with an [expected] value, only if the flow still holds it. */
        fun updateState(expected: Any?, update: Any?): Boolean =
            if (expected == null) { flow.value = update; true } else flow.compareAndSet(expected, update)
    }
}
