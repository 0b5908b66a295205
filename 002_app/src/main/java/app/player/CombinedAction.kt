/*
 * A null action is skipped. The result is what second returns, or null when second is null.
 */
package app.player

/** One action that runs two: [first], then [second] (DetailsOverlay's close and dismiss, the account screen's header and footer actions); [kind] tells the call site. */
class CombinedAction(val first: (() -> Any?)?, val second: (() -> Any?)?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        first?.invoke()
        return second?.invoke()
    }
}
