/** Stand-in for Compose's Animatable (obfuscated as z.c_2): c its animation state; a(animatable, value) the value clamped to its bounds (none here, so the value itself). */
package z;

public class c_2 {
    public final l_2 c = new l_2();

    public static Object a(c_2 animatable, Object value) { return value; }
}
