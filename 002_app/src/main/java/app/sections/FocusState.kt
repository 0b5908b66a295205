/*
 * Records which section, item, row and index currently hold focus.
 */
package app.sections

data class FocusState(val sectionId: String?, val itemId: String?, val rowIndex: Int, val itemIndex: Int)
