/** Stand-in for Compose's Modifier under the name the player's restart lambdas use (l0.ComposeModifier, the same as l0.n_2). */
package l0;

public interface ComposeModifier extends n_2 {}
