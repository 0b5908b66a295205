/** Stand-in for Kotlin's Regex (invented package text): its Java pattern. */
package text

import java.util.regex.Pattern

class RegexHolder(val nativePattern: Pattern)
