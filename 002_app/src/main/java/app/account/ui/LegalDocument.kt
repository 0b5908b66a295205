/*
 * A two-constant enum whose title is the only data each constant holds.
 */
package app.account.ui

/** The legal documents the account panel opens, with the title its document view shows. */
enum class LegalDocument(val title: String) {
    PRIVACY_POLICY("Privacy Policy"),
    TERMS("Terms and Conditions"),
}
