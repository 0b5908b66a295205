/** Stand-in for Compose's AnnotatedString (invented name styled.StyledText). */
package styled

typealias StyledText = androidx.compose.ui.text.AnnotatedString
