/** Stand-in for Compose foundation's text placement holder (obfuscated as N.l_2): b the label-centre action. */
package N;

public class l_2 {
    public Object b;
}
