/*
 * Turns each viewer-count map it collects into a refresh of the sections view model, depending on
 * its kind.
 */
package app.sections

import kotlinx.coroutines.flow.FlowCollector

/** The sections view model's collectors, by [kind]; 1: new viewer counts ask for a refresh, which the 60 s window may skip. */
class SectionsCollector(val viewModel: SectionsViewModel, val kind: Int) : FlowCollector<Map<String, Int>> {
    override suspend fun emit(value: Map<String, Int>) {
        // Other kinds and empty maps are dropped, so only kind 1 with at least one count calls
        // refresh(false).
        if (kind == 1 && value.isNotEmpty()) viewModel.refresh(false)
    }
}
