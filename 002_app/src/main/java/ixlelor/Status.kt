/*
 * A marker type whose only shown value, INITIAL, is a singleton that prints its own name.
 */
package ixlelor

/** The overlay's user-facing status: INITIAL until the overlay reports ready or failed (player.EaseLiveReady / EaseLiveFailed). */
interface Status {
    companion object {
        val INITIAL: Status = object : Status {
            override fun toString() = "INITIAL"
        }
    }
}
