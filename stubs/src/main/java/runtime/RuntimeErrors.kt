/** Stand-in for Compose runtime's composeImmediateRuntimeError (invented package runtime): throws an internal-error IllegalStateException. */
package runtime

object RuntimeErrors {
    @JvmStatic
    fun raise(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}
