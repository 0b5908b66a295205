/** Stand-in for Navigation's NavBackStackEntry (obfuscated as E3.j_2): b its destination, f its saved state, h its state holder (h.j the lifecycle registry). */
package E3;

public class j_2 {
    public v b;
    public Object f;
    public final Holder h = new Holder();

    public static final class Holder {
        public final Registry j = new Registry();
    }

    public static final class Registry {
        public final java.util.List<Object> observers = new java.util.ArrayList<>();

        public void c(Object observer) { observers.remove(observer); }
    }
}
