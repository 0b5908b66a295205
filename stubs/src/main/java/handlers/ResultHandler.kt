/** Stand-in for a RUM SDK's debug widget handler (invented package handlers): shows itself over an activity with the given defaults. */
package handlers

fun interface ResultHandler {
    fun show(activity: android.app.Activity, defaults: Any)
}
