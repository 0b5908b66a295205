/** Stand-in for Google datatransport's stored metadata row (invented name persistence.EventMetadata): one name and value of an event. */
package persistence;

public final class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
