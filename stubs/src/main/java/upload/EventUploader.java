/** Stand-in for Google datatransport's Uploader (invented name upload.EventUploader): the store of its events and the store of its drop counts. */
package upload;

import persistence.EventStore;

public final class EventUploader {
    public final EventStore eventStore;
    public final EventStore metricsStore;

    public EventUploader(EventStore eventStore, EventStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
