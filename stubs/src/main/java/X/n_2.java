/** Stand-in for Compose's Composer interface (obfuscated as X.n_2): what a decompiled composable lambda is handed. */
package X;

public interface n_2 extends androidx.compose.runtime.Composer {}
