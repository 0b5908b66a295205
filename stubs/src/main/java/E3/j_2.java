/** Stand-in for Navigation's NavBackStackEntry (obfuscated as E3.j_2): b is its destination, whose a is the navigator's name (e.g. "composable"). */
package E3;

public class j_2 {
    public static class Destination {
        public final String a;

        public Destination(String navigatorName) { a = navigatorName; }
    }

    public final Destination b;

    public j_2(Destination destination) { b = destination; }
}
