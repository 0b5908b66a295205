/*
 * Gives Java code access to Room's client-name map of the invalidation service, which is
 * Kotlin-internal, through the public JVM accessor that Kotlin generates for internal members.
 */
package app.migration;

import androidx.room.MultiInstanceInvalidationService;
import java.util.Map;

/**
 * Room's client-name map of the invalidation service: Kotlin-internal in Room, so Kotlin outside Room doesn't see it;
 * its public JVM accessor, which Java reaches, gives it.
 */
final class RoomClientNames {
    private RoomClientNames() {}

    static Map<Integer, String> of(MultiInstanceInvalidationService service) {
        return service.getClientNames$room_runtime_release();
    }
}
