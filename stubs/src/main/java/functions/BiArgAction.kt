/** Stand-in for Kotlin's Function2 as the compiled app names it (invented package functions): an action with two arguments. */
package functions

fun interface BiArgAction {
    fun invoke(first: Any?, second: Any?): Any?
}
