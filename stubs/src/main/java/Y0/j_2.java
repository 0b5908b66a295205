/** Stand-in for Compose's FontFamilyResolverImpl (obfuscated as Y0.j_2): a the font loader, d the font-list adapter (a its cache, b its scope), e the platform adapter (b its typefaces), f makes the default typeface. */
package Y0;

public class j_2 {
    public Loader a;
    public ListAdapter d;
    public PlatformAdapter e;
    public kotlin.jvm.functions.Function1<Object, Object> f;

    public interface Loader {
        Object c(Object font);
    }

    public static class Cache {
        public Object b = new w.t();
        public Object c = new w.J_2();
        public Object d;
    }

    public static class ListAdapter {
        public Cache a = new Cache();
        public kotlinx.coroutines.CoroutineScope b;
    }

    public static class PlatformAdapter {
        public Object b = new y_2();
    }
}
