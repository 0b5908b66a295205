/** Stand-in for a Gson-style instantiator (invented package instantiation): constructs one instance. */
package instantiation

fun interface Instantiator {
    fun construct(): Any
}
