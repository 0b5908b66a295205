/*
 * Video message with no fields of its own; the class alone tells it apart.
 */
package messages;

public final class PlayMessage extends VideoMessage {
}
