/** Stand-in for Compose's Composer interface under the name the player's restart lambdas use (X.ComposerHolder): X.n_2 is the same thing and extends it, X.s_2 the one there is. */
package X;

public interface ComposerHolder {}
