/** Stand-in for Compose's tween animation spec (obfuscated as z.d_2): m(durationMillis, defaults, easing); j the Float converter. */
package z;

public final class d_2 {
    private d_2() {}

    public static final class Tween {
        public final int durationMillis;

        Tween(int durationMillis) {
            this.durationMillis = durationMillis;
        }
    }

    /**
     * Ignores easing here, unlike Compose's tween, whose spec keeps its easing.
     */
    public static Object m(int durationMillis, int defaults, Object easing) {
        return new Tween(durationMillis);
    }

    public static void n(j_2 scope, l_2 state) { state.b.setValue(scope.e.getValue()); }

    public static float i(kotlin.coroutines.CoroutineContext context) { return 1f; }
    /** The Float VectorConverter. */
    public static final Object j = new Object();
}
