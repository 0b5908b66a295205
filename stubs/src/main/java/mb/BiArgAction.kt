/** Stand-in for Kotlin's Function2 under the name the player's restart lambdas use (mb.BiArgAction, the same as mb.n_2): composable content's (composer, changed flags). */
package mb

fun interface BiArgAction : n_2
