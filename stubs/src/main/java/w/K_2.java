/** Stand-in for an obfuscated continuation (w.K_2): a(value) resumes it. */
package w;

public interface K_2 {
    void a(Object value);
}
