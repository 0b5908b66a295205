/** Stand-in for Navigation's NavType holder (obfuscated as E3.L): i is the string type. */
package E3;

public final class L {
    /**
     * A plain String here, whereas Navigation's NavType.StringType is a NavType object.
     */
    public static final Object i = "string";

    private L() {}
}
