/** Stand-in for Kotlin's Pair (obfuscated as Ya.l_2): a the first value, b the second. */
package Ya

class l_2(@JvmField val a: Any?, @JvmField val b: Any?)
