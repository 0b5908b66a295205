/** Stand-in for Navigation's NavArgumentBuilder (obfuscated as E3.i_2): a is the argument built, with c its type, d its default value and b whether it may be null. */
package E3;

public class i_2 {
    public static class Argument {
        public Object c;
        public Object d;
        public boolean b;
    }

    public final Argument a = new Argument();
}
