/*
 * Writes a new index into both optional holders and returns Unit. The Int cast runs only when
 * indexState is present, because a null safe-call receiver skips the right-hand side.
 */
package app.player

import androidx.compose.runtime.MutableState

/** The constrained content's index change (BoxWithConstraintsContent): the new index goes into [indexState] and [selection]; [kind] tells the call site. */
class IndexUpdateAction(val kind: Int, val indexState: X.Z_2?, val selection: MutableState<Any?>?) : mb.k_2 {
    override fun invoke(index: Any?): Any? {
        indexState?.intValue = index as Int
        selection?.value = index
        return Unit
    }
}
