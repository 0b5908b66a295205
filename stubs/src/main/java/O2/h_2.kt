/** Stand-in for an obfuscated function interface (O2.h_2, Guava's Function as Media3 bundles it): maps one object to another. */
package O2

fun interface h_2 {
    fun apply(obj: Any?): Any?
}
