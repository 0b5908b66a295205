/** Stand-in for Compose's DisposableEffectResult that does nothing (obfuscated as F3.E_2). */
package F3;

public class E_2 implements X.I_2 {
    @Override
    public void dispose() {}
}
