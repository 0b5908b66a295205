package app.migration

import androidx.room.MultiInstanceInvalidationService

/** The name the migration code gives Room's multi-instance invalidation callback (its AIDL interface). */
typealias InvalidationCallback = androidx.room.IMultiInstanceInvalidationCallback

/** The service's client-name map (R8's field b; Room's Kotlin-internal clientNames), read through its JVM accessor. */
internal val MultiInstanceInvalidationService.b: MutableMap<Int, String> get() = RoomClientNames.of(this)
