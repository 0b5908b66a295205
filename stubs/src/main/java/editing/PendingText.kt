/** Stand-in for Compose's text with pending transforms (invented package editing): the text and the transforms still to run on it. */
package editing

import styled.StyledText

class PendingText(var text: StyledText, val transforms: List<Any?>)
