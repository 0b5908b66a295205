package app.auth

import app.api.ApiService
import app.dto.SavedIdRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Saved program ids of the signed-in viewer, mirrored in memory from the
 * backend's `/catalog/saved` endpoints.
 *
 * Toggles update [savedIdsFlow] optimistically and roll the change back if
 * the backend call fails. Toggles run one at a time under [mutex].
 */
class SavedProgramRepository(private val api: ApiService) {

  private val savedIdsState = MutableStateFlow<Set<String>>(emptySet())
  val savedIdsFlow: StateFlow<Set<String>> = savedIdsState.asStateFlow()

  // Set true once refreshSavedIds() has loaded the ids.
  private val isSavingState = MutableStateFlow(false)

  // Serialises toggles so they complete in the order they were made.
  private val mutex = Mutex()

  suspend fun refreshSavedIds(): Result<Set<String>> =
    runCatching {
      // A failure here leaves the current ids and the loaded flag unchanged.
      val resp = api.savedIds()
      // Blank ids are skipped.
      val ids = resp.items
        .mapNotNull { it.programId.takeIf { id -> id.isNotBlank() } }
        .toSet()
      // Replaces the whole set, so an optimistic toggle that finished earlier is overwritten by
      // the server's list.
      savedIdsState.value = ids
      isSavingState.value = true
      ids
    }

  /**
   * Toggles whether [programId] is saved: POSTs it if it isn't saved yet,
   * DELETEs it otherwise.
   *
   * Returns the new saved-state on success.
   */
  suspend fun setProgramSaved(programId: String): Result<Boolean> =
    runCatching {
      // Blank ids are rejected before the lock is taken and before any state changes.
      require(programId.isNotBlank()) { "programId must not be blank" }
      mutex.withLock {
        // Read the current state under the lock so each toggle acts on the
        // outcome of the previous one.
        val isCurrentlySaved = savedIdsState.value.contains(programId)
        val targetSaved = !isCurrentlySaved
        // Optimistic add/remove first; the network call then converges or
        // rolls back.
        savedIdsState.update { ids ->
          if (targetSaved) ids + programId else ids - programId
        }
        try {
          if (targetSaved) {
            val resp = api.saveProgram(SavedIdRequest(programId))
            // Any non-success status, including a thrown network error, leads to the rollback
            // below.
            check(resp.isSuccessful) { "POST /catalog/saved failed (${resp.code()})" }
          } else {
            val resp = api.deleteProgram(programId)
            // A 404 means the program is already not saved.
            check(resp.isSuccessful || resp.code() == 404) {
              "DELETE /catalog/saved failed (${resp.code()})"
            }
          }
        } catch (e: Throwable) {
          // Rollback: invert the optimistic update. `update {}` again so
          // changes made to other ids meanwhile are kept.
          savedIdsState.update { ids ->
            if (targetSaved) ids - programId else ids + programId
          }
          // Rethrown after the rollback so runCatching reports the failure to the caller.
          throw e
        }
        // Reached only when the backend call succeeded, or for a delete when it returned 404.
        targetSaved
      }
    }

}
