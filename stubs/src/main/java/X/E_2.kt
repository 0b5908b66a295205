/** Stand-in for an obfuscated merged lambda (X.E_2): the follow panel's players list content; the stand-in lazy list (sb.F_2.a) lays out no items, so it is only held. */
package X

class E_2(val players: List<*>, val selectedIndex: Int, val focusArea: Any?, val favoritePlayerId: String?) : mb.k_2 {
    override fun invoke(value: Any?): Any? = Ya.C_2.a
}
