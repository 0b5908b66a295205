package app.core

/**
 * A small holder with a fixed capacity that the merged callbacks hand state through
 * ([dispatchState]); ResourceTracker keeps one as its record cache.
 */
class InputMethodHolder(@JvmField val capacity: Int) {
    @JvmField
    var dispatchState: Any? = null
}
