/** Stand-in for a Dagger Provider of a dependency (invented package datasources): gives its value. */
package datasources

fun interface ValueSource {
    fun get(): Any?
}
