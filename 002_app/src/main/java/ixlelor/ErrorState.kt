package ixlelor

/**
 * Lifecycle states of the IxleLor overlay.
 */
sealed class ItemCache {
    object Idle : ItemCache()

    object Loading : ItemCache()

    object Ready : ItemCache()

    /**
     * A data class, so two errors with the same reason are equal and setting the same one again
     * leaves the state value unchanged.
     */
    data class Error(val reason: String) : ItemCache()
}
