/** Stand-in for obfuscated Compose helpers (qd.g_2): j0(synthesis, typeface, font, weight, style) applies font synthesis; the typeface is kept. */
package qd;

public final class g_2 {
    private g_2() {}

    public static Object j0(Object synthesis, Object typeface, Object font, Y0.t weight, int style) { return typeface; }

    public static void m(E3.y_2 builder, String route, java.util.List<?> arguments, Object enterTransition, Object exitTransition, Object popEnterTransition, Object popExitTransition, Object content, int mask) { builder.routes.add(route); }
}
