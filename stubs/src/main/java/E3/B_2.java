/** Stand-in for Navigation's NavHostController (obfuscated as E3.B_2): b its controller implementation. */
package E3;

public class B_2 {
    public final H3.i_2 b = new H3.i_2();
}
