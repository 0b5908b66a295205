/** Stand-in for a composable route content (obfuscated as I.h_2): the login route's content over the nav controller, by kind. */
package I;

public class h_2 {
    public final Object navController;
    public final int kind;

    public h_2(Object navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }
}
