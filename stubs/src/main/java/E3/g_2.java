/** Stand-in for Navigation's NavDestination helpers (obfuscated as E3.g_2): b(destination) its hierarchy (itself, then its parents), f(name, builder) a named argument. */
package E3;

public final class g_2 {
    private g_2() {}

    public static java.util.List<v> b(v destination) {
        java.util.List<v> hierarchy = new java.util.ArrayList<>();
        for (v d = destination; d != null; d = d.c) hierarchy.add(d);
        return hierarchy;
    }

    /**
     * The builder is ignored and only the name comes back, unlike navArgument's built
     * NamedNavArgument.
     */
    public static Object f(String name, Object builder) { return name; }
}
