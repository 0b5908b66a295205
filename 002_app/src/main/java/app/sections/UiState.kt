/*
 * Immutable sections screen state, loading by default with no sections.
 */
package app.sections

import app.model.Section

data class UiState(val isLoading: Boolean = true, val sections: List<Section> = emptyList(), val error: String? = null)
