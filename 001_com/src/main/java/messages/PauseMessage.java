/*
 * Marker subtype of VideoMessage with no fields of its own; name stays unset and type is "req".
 */
package messages;

public final class PauseMessage extends VideoMessage {
}
