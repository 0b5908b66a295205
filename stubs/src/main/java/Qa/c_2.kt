/** Stand-in for Dagger's Provider (obfuscated as Qa.c_2): get() hands out the bound object. */
package Qa

fun interface c_2<T> {
    fun get(): T
}
