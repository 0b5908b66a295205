/** Stand-in for Compose's text selection (obfuscated as V0.e_2); also AnnotatedString.Range: a its item. */
package V0;

public class e_2 {
    public Object a;
}
