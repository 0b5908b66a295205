/*
 * Loads one legal document at a time into a single UiState flow. Each request cancels the previous
 * load, shows loading, and then replaces the state with either the document or an error naming the
 * document's title.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.model.LegalDocument
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** The legal text shown from the account panel, loaded from the catalogue API; a failed load keeps its message. */
class LegalDocumentViewModel(private val api: ApiService) : ViewModel() {
    data class UiState(val isLoading: Boolean = false, val document: LegalDocument? = null, val error: String? = null)

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()
    /**
     * The running load, kept so that a new load or clear can cancel it.
     */
    private var loading: Job? = null

    fun loadPrivacyPolicy() = load("privacy-policy", "Privacy Policy")
    fun loadTermsAndConditions() = load("terms", "Terms and Conditions")
    fun loadFaq() = load("faq", "FAQ")

    fun clear() {
        loading?.cancel()
        state.value = UiState()
    }

    private fun load(document: String, title: String) {
        loading?.cancel()
        state.value = UiState(isLoading = true)
        loading = viewModelScope.launch {
            // runCatching also catches the cancellation thrown from an interrupted call, which is
            // why the active check follows.
            val result = runCatching { api.legalDocument(document) }
            // A job cancelled after its call returned writes nothing, so a stale document never
            // overwrites a newer request's state or a cleared one.
            if (isActive) state.value = result.fold(
                { UiState(document = it) },
                { UiState(error = "$title could not be loaded") },
            )
        }
    }
}
