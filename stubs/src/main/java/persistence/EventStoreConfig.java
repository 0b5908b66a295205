/** Stand-in for Google datatransport's EventStoreConfig (invented name persistence.EventStoreConfig): how many events one batch loads at most. */
package persistence;

public final class EventStoreConfig {
    public final int maxBatchSize;

    public EventStoreConfig(int maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
    }
}
