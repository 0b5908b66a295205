/** Stand-in for Google datatransport's PersistedEvent (invented name persistence.StoredEvent): a stored event with its row id and context. */
package persistence;

import transport.EventContext;
import transport.EventRecord;

public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final EventRecord payload;

    public StoredEvent(long id, EventContext context, EventRecord payload) {
        this.id = id;
        this.context = context;
        this.payload = payload;
    }
}
