/** Stand-in for Navigation's NavOptionsBuilder (obfuscated as E3.F_2): a the animation builder (d enter, e exit), b launchSingleTop, c restoreState, d popUpTo id, f inclusive. */
package E3;

public class F_2 {
    public final Anim a = new Anim();
    public boolean b;
    public boolean c;
    public int d;
    public boolean f;

    public static final class Anim {
        public int d;
        public int e;
    }
}
