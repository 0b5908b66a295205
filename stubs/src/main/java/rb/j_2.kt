/** Stand-in for Kotlin's IntRange (obfuscated as rb.j_2): the real IntRange. */
package rb

typealias j_2 = IntRange
