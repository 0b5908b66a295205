/*
 * Video message with no fields of its own; the class alone marks it.
 */
package messages;

public final class SkipNextMessage extends VideoMessage {
}
