/** Stand-in for Compose's TextStyle (obfuscated as V0.L_2): the size, weight, family, letter spacing and line height the decompiled texts give (sizes in sp). */
package V0

class L_2(
    val fontSize: Float, val fontWeight: Any?, val fontFamily: Any?, val letterSpacing: Float, val fontStyle: Any?,
    val lineHeight: Float, val mask: Int,
)
