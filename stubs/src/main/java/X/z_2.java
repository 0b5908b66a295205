/** Stand-in for an obfuscated deferred value (X.z_2): A(value) completes it. */
package X;

public class z_2 {
    public Object value;

    public void A(Object value) { this.value = value; }
}
