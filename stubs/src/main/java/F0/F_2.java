/** Stand-in for Compose UI's pressed-key shortcut (obfuscated as F0.F_2): a the key's kind. */
package F0;

public class F_2 {
    public int a;
}
