package app.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

/** The sections whose notifications the viewer has turned on. */
class SectionsLoader {
    private val enabledState = MutableStateFlow<Set<String>>(emptySet())
    val enabledIds: StateFlow<Set<String>> = enabledState.asStateFlow()

    /** Turns section [id]'s notifications on or off; gives whether they are on now. */
    suspend fun toggle(id: String): Result<Boolean> = runCatching {
        id in enabledState.updateAndGet { ids -> if (id in ids) ids - id else ids + id }
    }
}
