/** Stand-in for Media3's Assertions (obfuscated as r2.d_2): checkState. */
package r2

object d_2 {
    @JvmStatic
    fun g(expression: Boolean) = check(expression)
}
