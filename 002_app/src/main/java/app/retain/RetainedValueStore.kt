package app.retain

import collect.KeyedStore
import collect.ValueList

/**
 * Holds retained values keyed in [values].
 */
internal class RetainedValueStore : ValueStore {
    var enabled = true

    var hasPendingAdd = false

    var dirty = false

    val values = KeyedStore<Any, Any>()

    /**
     * Walks every list entry in [values] and then empties the map.
     */
    fun clearAll() {
        // The empty loop only iterates each list; no entry is changed before the map is cleared.
        values.forEachValue { value ->
            if (value is ValueList<*>) {
                value.forEach { }
            }
        }
        values.clear()
    }
}
