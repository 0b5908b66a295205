/** Stand-in for a lifecycle listener (invented name lifecycle.Startable): told when it starts. */
package lifecycle

interface Startable {
    fun onStart()
}
