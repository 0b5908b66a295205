/** Stand-in for Kotlin's Sequence (obfuscated as Fc.o_2). */
package Fc

fun interface o_2<T> : Sequence<T>
