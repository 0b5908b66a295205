/*
 * Marks every program saved or not from a set of saved ids and returns a new guide state, as a
 * two-argument suspend function.
 */
package epg

import kotlin.coroutines.Continuation

/** Combines the guide's state with the saved program ids: each program is marked saved or not. */
class SavedProgramsMerger(val arity: Int, val completion: Continuation<*>?, val kind: Int) :
    suspend (EpgState, Set<String>) -> EpgState {
    /**
     * Both the program lists and the laid-out rows are rewritten, so a row's program and its entry
     * in programs agree; an empty set marks every program unsaved.
     */
    override suspend fun invoke(state: EpgState, savedIds: Set<String>): EpgState = state.copy(
        programs = state.programs.mapValues { (_, list) -> list.map { it.withSaved(it.id in savedIds) } },
        layouts = state.layouts.mapValues { (_, list) ->
            list.map { it.copy(program = it.program.withSaved(it.program.id in savedIds)) }
        },
    )
}
