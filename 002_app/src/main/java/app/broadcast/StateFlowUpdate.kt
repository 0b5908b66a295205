package app.broadcast

import kotlinx.coroutines.flow.MutableStateFlow

/** The state flow's compare-and-set as the receiver calls it: a null expected value sets unconditionally. */
@Suppress("UNCHECKED_CAST")
internal fun <T> MutableStateFlow<T>.update(expected: Any?, value: T) {
    if (expected == null) this.value = value else compareAndSet(expected as T, value)
}
