/** Stand-in for a value supplier (invented package suppliers). */
package suppliers

fun interface DataSupplier {
    fun supply(): Any?
}
