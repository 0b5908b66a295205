/** Stand-in for Kotlin's Function0 under the name the player's restart lambdas use (mb.NoArgAction, the same as mb.a_2): a click action. */
package mb

interface NoArgAction : a_2
