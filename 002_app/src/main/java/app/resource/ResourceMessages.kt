/*
 * Holds two log messages as lambdas, so each string is built only when a logging call invokes it.
 */
package app.resource

/** The messages ResourceTracker logs when a resource's value can't be resolved. */
internal object ResourceMessages {
    val MISSING_ID: () -> String = { "Resource has no id: its value can't be resolved" }
    val ACTIVE_KEYS: () -> String = { "Resource still has active keys: its value can't be resolved yet" }
}
