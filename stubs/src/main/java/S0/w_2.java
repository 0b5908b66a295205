/** Stand-in for Compose UI's key-event matcher (obfuscated as S0.w_2): a(key, type) whether the event matches. */
package S0;

public interface w_2 {
    boolean a(Object key, Object type);
}
