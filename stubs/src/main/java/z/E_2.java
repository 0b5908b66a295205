/** Stand-in for Compose's InfiniteTransition.TransitionAnimationState (obfuscated as z.E_2): a the start and b the end value, c the value, d the animation (f(time) the value, e(time) finished), e finished, f restart flag, g the start offset, h the run state (h.b). */
package z;

public class E_2 {
    public androidx.compose.runtime.MutableState<Object> c;
    public Animation d;
    public boolean e;
    public boolean f;
    public long g;
    public Run h;

    public interface Animation {
        Object f(long playTime);

        boolean e(long playTime);

        Object getC();
    }

    public static final class Run {
        public androidx.compose.runtime.MutableState<Object> b;
    }
    public Object a;
    public Object b;
}
