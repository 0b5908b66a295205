/** Stand-in for Navigation's NavDestination (obfuscated as E3.v): a the navigator's name, b.a the id, c the parent graph. */
package E3;

public class v {
    public String a;
    public final Ids b = new Ids();
    public x_2 c;

    public static final class Ids {
        public int a;
    }
}
