/** Stand-in for Kotlin's MatcherMatchResult (invented package text): the match and the input it was found in. */
package text

import java.util.regex.Matcher

class MatcherResult(val matcher: Matcher, val input: CharSequence) {
    val value: String get() = matcher.group()
}
