/*
 * Base fields shared by all sync messages; subclasses set type and name in their constructors, and
 * toString prints the concrete class name with type, name and value.
 */
package messages;

/**
 * A sync message between the receiver and a sender: its type ("req", "upd" ...), its name
 * ("hello", "start_video", "pause" ...), an optional value and the sender's remote info.
 */
public class Message {
    public String type = "req";
    public String name;
    public String value;
    public RemoteInfo remote;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + type + ", name=" + name + ", value=" + value + "}";
    }
}
