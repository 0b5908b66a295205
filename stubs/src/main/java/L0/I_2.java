/** Stand-in for Compose UI's ContentDrawScope (obfuscated as L0.I_2): a DrawScope; a() draws the content. */
package L0;

public interface I_2 extends u0.d_2 {
    void a();
}
