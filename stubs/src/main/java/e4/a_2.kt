/** Stand-in for Compose's stringResource (obfuscated as e4.a_2) on the stand-in composer, which holds no Context: n0(id) and m0(id, args) give the resource id and its arguments as text. */
package e4

object a_2 {
    fun n0(composer: X.n_2, id: Int): String = "@$id"
    fun m0(id: Int, args: Array<Any>, composer: X.n_2): String = "@$id" + args.joinToString("") { " $it" }
}
