/** Stand-in for Gson's ObjectConstructor (invented package instantiation): constructs one instance. */
package instantiation

interface InstanceFactory {
    fun construct(): Any
}
