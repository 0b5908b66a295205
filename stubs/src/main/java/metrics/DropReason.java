/** Stand-in for Google datatransport's reason for dropped events (invented name metrics.DropReason). */
package metrics;

public enum DropReason {
    UPLOAD_DROPPED
}
