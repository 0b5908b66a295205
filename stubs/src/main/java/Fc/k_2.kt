/** Stand-in for Kotlin's Sequence as the navigation code iterates it (obfuscated as Fc.k_2). */
package Fc

fun interface k_2 : Sequence<Any?>
