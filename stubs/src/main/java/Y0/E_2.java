/** Stand-in for Compose's TypefaceResult.Async (obfuscated as Y0.E_2). */
package Y0;

public class E_2 {
    public final c_2 current;

    public E_2(c_2 current) { this.current = current; }
}
