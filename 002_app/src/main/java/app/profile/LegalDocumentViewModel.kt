package app.profile

import androidx.lifecycle.ViewModel
import app.model.LegalDocument
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The legal text shown from the account overlay; there is no document source in the app yet, so it says so. */
class LegalDocumentViewModel : ViewModel() {
    data class UiState(val isLoading: Boolean = false, val document: LegalDocument? = null, val error: String? = null)

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()

    fun loadPrivacyPolicy() = unavailable("Privacy Policy")
    fun loadTermsAndConditions() = unavailable("Terms and Conditions")
    fun loadFaq() = unavailable("FAQ")

    fun clear() {
        state.value = UiState()
    }

    private fun unavailable(title: String) {
        state.value = UiState(error = "$title is not available")
    }
}
