/** Stand-in for Compose's TypefaceResult.Immutable (obfuscated as Y0.F_2): the value and whether it is cacheable. */
package Y0;

public class F_2 {
    public final Object value;
    public final boolean cacheable;

    public F_2(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }
}
