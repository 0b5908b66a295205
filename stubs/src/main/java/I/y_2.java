/** Stand-in for Compose's LazyListState (obfuscated as I.y_2): the state the stand-in lazy list (sb.F_2.a) is given; it lays out nothing. */
package I;

public class y_2 {}
