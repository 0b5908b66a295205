/** Stand-in for an obfuscated request holder (K.d_2): a the pending request (b() finishes it). */
package K;

public class d_2 {
    public Pending a;

    public interface Pending {
        void b();
    }
}
