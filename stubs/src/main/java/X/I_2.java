/** Stand-in for Compose's DisposableEffectResult (obfuscated as X.I_2): dispose() undoes what an effect registered. */
package X;

public interface I_2 extends androidx.compose.runtime.DisposableEffectResult {}
