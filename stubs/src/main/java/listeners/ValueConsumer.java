/** Stand-in for Media3's Consumer (invented name listeners.ValueConsumer): takes one value. */
package listeners;

public interface ValueConsumer {
    void accept(Object value);
}
