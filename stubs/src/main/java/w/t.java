/** Stand-in for Compose's LruCache (obfuscated as w.t): get(key), put(key, value). */
package w;

public class t {
    /**
     * Never evicts; an LruCache drops least recently used entries once past its maximum size.
     */
    private final java.util.Map<Object, Object> map = new java.util.LinkedHashMap<>();

    public Object get(Object key) { return map.get(key); }

    public Object put(Object key, Object value) { return map.put(key, value); }
}
