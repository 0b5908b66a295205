/** Stand-in for a mapper a component is assembled with (invented package components): maps one value. */
package components

fun interface Mapping {
    fun map(value: Any?): Any?
}
