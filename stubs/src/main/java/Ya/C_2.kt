/** Stand-in for kotlin.Unit's holder (obfuscated as Ya.C_2): `a` is Unit. */
package Ya

object C_2 {
    @JvmField val a: Unit = Unit
}
