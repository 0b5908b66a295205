/** Stand-in for an obfuscated fling holder (T.w0_2): a its animation, a.a(goal) animates to the goal. */
package T;

public class w0_2 {
    public final Anim a = new Anim();

    public static class Anim {
        public float goal;

        public void a(float goal) { this.goal = goal; }
    }
}
