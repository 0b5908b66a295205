package app.model

/** A legal text (privacy policy, terms and conditions, FAQ) shown from the account overlay. */
data class LegalDocument(val title: String, val body: String)
