/** Stand-in for Hilt's SavedStateHandleHolder: the SavedStateHandle made from the view model's creation extras. */
package state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

class SavedStateHolder(extras: CreationExtras?) {
    val savedStateHandle: SavedStateHandle =
        extras?.let { runCatching { it.createSavedStateHandle() }.getOrNull() } ?: SavedStateHandle()
}
