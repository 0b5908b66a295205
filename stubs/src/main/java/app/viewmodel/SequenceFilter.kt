/** Stand-in for emoji2's span filter (as app.viewmodel.SequenceFilter): tells text the app styles itself. */
package app.viewmodel

interface SequenceFilter {
    fun isCustomSequence(text: CharSequence): Boolean
}
