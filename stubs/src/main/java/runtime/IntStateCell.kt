/** Stand-in for Compose's MutableIntState (invented package runtime): hands on to mutableIntStateOf. */
package runtime

import androidx.compose.runtime.mutableIntStateOf

class IntStateCell(initial: Int) {
    private val state = mutableIntStateOf(initial)
    fun readValue(): Int = state.intValue
    fun writeValue(value: Int) { state.intValue = value }
}
