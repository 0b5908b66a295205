/** Stand-in for Navigation's NavGraphBuilder (obfuscated as E3.y_2): routes the destinations added to it, in order. */
package E3;

public class y_2 {
    public final java.util.List<String> routes = new java.util.ArrayList<>();
}
