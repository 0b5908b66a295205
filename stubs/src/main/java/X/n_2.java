/** Stand-in for Compose's Composer interface (obfuscated as X.n_2): what the app's decompiled composables take; X.s_2 is the one there is. */
package X;

public interface n_2 extends ComposerHolder {}
