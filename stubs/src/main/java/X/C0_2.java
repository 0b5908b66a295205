/** Stand-in for Compose's Recomposer (obfuscated as X.C0_2): c its lock, e the close cause, u its state flow (j(expected, value) sets it). */
package X;

public class C0_2 {
    public final Object c = new Object();
    public Throwable e;
    public final StateFlow u = new StateFlow();

    public static final class StateFlow {
        public Object value;

        /**
         * Ignores expected; compareAndSet fails on a mismatch.
         */
        public boolean j(Object expected, Object value) {
            this.value = value;
            return true;
        }
    }
}
