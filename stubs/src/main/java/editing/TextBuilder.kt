/** Stand-in for Compose's AnnotatedString.Builder (invented package editing): hands on to it; text is what it holds now. */
package editing

import androidx.compose.ui.text.AnnotatedString
import styled.StyledText

class TextBuilder(initial: StyledText) {
    val builder = AnnotatedString.Builder(initial)
    val text: StyledText get() = builder.toAnnotatedString()
}
