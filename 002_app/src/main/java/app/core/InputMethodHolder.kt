package app.core

/**
 * A small holder with a fixed capacity that the merged callbacks hand state through
 * ([dispatchState]); ResourceTracker keeps one as its record cache. The kotlin-reflect copies in
 * 001_com read the resolver [components] from it.
 */
class InputMethodHolder(@JvmField val capacity: Int) {
    @JvmField
    var dispatchState: Any? = null

    @JvmField
    var components: Any? = null
}
