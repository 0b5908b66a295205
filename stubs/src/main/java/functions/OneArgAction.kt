/** Stand-in for Kotlin's Function1 as the compiled app names it (invented package functions): an action with one argument. */
package functions

fun interface OneArgAction {
    fun invoke(arg: Any?): Any?
}
