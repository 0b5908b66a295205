/** Stand-in for Compose's ScatterMap (obfuscated as w.J_2): g(key) reads, m(key, value) writes. */
package w;

public class J_2 {
    private final java.util.Map<Object, Object> map = new java.util.HashMap<>();

    public Object g(Object key) { return map.get(key); }

    public void m(Object key, Object value) { map.put(key, value); }
}
