/** Stand-in for Kotlin's Function0 as the compiled app names it (invented package functions): an action with no argument. */
package functions

fun interface NoArgAction {
    fun invoke(): Any?
}
