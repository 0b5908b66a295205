/** Stand-in for Compose's composition source information (obfuscated as Y.K_2): f0(key) the entries recorded for a group key; the stand-in composer records none. */
package Y;

public class K_2 {
    public java.util.List<Object> f0(Integer key) {
        return new java.util.ArrayList<>();
    }
}
