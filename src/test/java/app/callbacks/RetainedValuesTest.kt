/*
 * Wraps a RetainedValueStore in a ManagedValueHolder owner and invokes the same thunk twice,
 * changing hasPendingAdd between the calls.
 */
package app.callbacks

import app.retain.RetainedValueStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import platform.ManagedValueHolder

/** DispatchingThunk case 10: a store entering composition keeps its values while an add is pending, else clears them. */
class RetainedValuesTest {
    @Test
    fun valueSurvivesWhileAnAddIsPendingAndIsClearedAfter() {
        val store = RetainedValueStore()
        store.values["key"] = "kept"
        val enter = DispatchingThunk(ManagedValueHolder(ManagedValueHolder.Owner(store)), 10)
        store.hasPendingAdd = true
        enter.invoke()
        assertEquals("kept", store.values["key"])
        store.hasPendingAdd = false
        enter.invoke()
        // The clearing call also sets dirty, so the clear is recorded as a change.
        assertTrue(store.values.isEmpty() && store.dirty)
    }
}
