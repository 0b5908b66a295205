/** Stand-in for AndroidX Core's listener holder (obfuscated as g.b_2): b(listener) removes a listener. */
package g;

public class b_2 {
    public final java.util.List<Object> listeners = new java.util.ArrayList<>();

    public void b(f.e_2 listener) { listeners.remove(listener); }

    public void b(f.h_2 listener) { listeners.remove(listener); }
}
