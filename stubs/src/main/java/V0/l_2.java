/** Stand-in for Compose's LinkAnnotation.Url (obfuscated as V0.l_2): a the URL. */
package V0;

public class l_2 extends m {
    public final String a;

    public l_2(String url) {
        this.a = url;
    }
}
