/** Stand-in for an obfuscated text-placement helper (p2.e_2): l(bounds, action) the placeables with their offset providers, or null. */
package p2;

public final class e_2 {
    private e_2() {}

    public static java.util.List<?> l(java.util.List<?> bounds, kotlin.jvm.functions.Function0<?> action) { return null; }
}
