/*
 * Pairs the graph with one owner's SavedStateHandle. epgSource makes a new holder on every call,
 * but each holder's value is the one shared saved-program repository.
 */
package app.provider

import androidx.lifecycle.SavedStateHandle
import app.auth.SavedProgramRepository
import holder.ValueHolder

/** What the view-model bindings take beside the singletons: the owner's saved state and the guide's saved programs. */
class ComponentModule(val component: AppComponent, val savedStateHandle: SavedStateHandle) {
    fun epgSource(): ValueHolder = object : ValueHolder {
        override val value: SavedProgramRepository = component.savedProgramRepository.get()
    }
}
