/** Stand-in for an obfuscated Compose runtime lock (f0.b_2): a() takes it. */
package f0;

public class b_2 {
    public void a() {}
}
