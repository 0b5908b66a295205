package app.resource

import app.core.InputMethodHolder
import identifiers.ResourceIdentifier
import logging.DataCategory
import logging.StorageLocation
import java.util.HashSet

/**
 * Resolves and caches a value for a single resource identifier.
 */
internal class ResourceTracker(
    val initialResourceIdentifier: ResourceIdentifier,
    val internalLogger: StorageLocation,
) {
    @Volatile
    var lastValue: Long? = null

    @Volatile
    var pendingId: Long? = null

    @Volatile
    var cachedResult: Long? = null

    @Volatile
    var resolved = false

    /**
     * A plain HashSet, unlike the volatile fields, so concurrent changes to activeKeys need
     * outside locking.
     */
    val activeKeys = HashSet<Any>()

    @Volatile
    var recordCache = InputMethodHolder(20)

    /**
     * Returns [cachedResult] once [resolved] is set. Otherwise stores and returns [lastValue], or
     * logs and stores `null` when [pendingId] is missing or [activeKeys] is not empty.
     */
    fun resolveValue(): Long? {
        // Nothing in this class sets resolved, so until something else does, every call recomputes
        // and may log again.
        if (resolved) return cachedResult
        // A missing pendingId wins over non-empty activeKeys, so only the missing-id message is
        // logged when both hold.
        cachedResult = pendingId.let {
            if (it == null) {
                internalLogger.log(2, DataCategory.MAINTAINER, ResourceMessages.MISSING_ID)
                null
            } else if (activeKeys.isNotEmpty()) {
                internalLogger.log(2, DataCategory.MAINTAINER, ResourceMessages.ACTIVE_KEYS)
                null
            } else {
                lastValue
            }
        }
        return cachedResult
    }
}
