/** Stand-in for an obfuscated closeable (Rc.d_2): f(cause) closes it. */
package Rc;

public class d_2 {
    public void f(Throwable cause) {}
}
