/** Stand-in for Google datatransport's EventInternal.Builder (invented name events.EventBuilder): an event with metadata added. */
package events;

import java.util.LinkedHashMap;
import java.util.Map;

import transport.EventRecord;

public final class EventBuilder {
    private final EventRecord event;
    private final Map<String, String> metadata;

    public EventBuilder(EventRecord event) {
        this.event = event;
        this.metadata = new LinkedHashMap<>(event.getMetadata());
    }

    public EventBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventRecord build() {
        return new EventRecord(event.getName(), event.getPayload(), metadata);
    }
}
