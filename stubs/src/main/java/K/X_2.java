/** Stand-in for an obfuscated observer holder (K.X_2): c its observer set (i adds, j removes). */
package K;

public class X_2 {
    public final Observers c = new Observers();

    public X_2(Object view, java.util.Map<?, ?> changes, Object scanner) {}

    public static final class Observers {
        public final java.util.List<Object> items = new java.util.ArrayList<>();

        public void i(Object observer) { items.add(observer); }

        public void j(Object observer) { items.remove(observer); }
    }
}
