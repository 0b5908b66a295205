/** Stand-in for an obfuscated waiter (K.e_2): b the continuation waiting (Q(value) resumes it). */
package K;

public class e_2 {
    public Waiting b;

    public interface Waiting {
        void Q(Object value);
    }
}
