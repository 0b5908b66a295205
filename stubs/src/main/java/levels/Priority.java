/** Stand-in for Google datatransport's Priority (invented name levels.Priority): how urgently an event is sent. */
package levels;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
