/** Stand-in for Media3's Assertions.checkState (invented package util). */
package util

object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) = check(expression)
}
