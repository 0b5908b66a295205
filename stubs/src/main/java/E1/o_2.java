/** Stand-in for an obfuscated registry (E1.o_2): b(entry) unregisters an entry. */
package E1;

public class o_2 {
    public final java.util.List<p_2> entries = new java.util.ArrayList<>();

    public void b(p_2 entry) { entries.remove(entry); }
}
