/** Stand-in for the runnable Volley runs after a delivery (invented package delivery). */
package delivery

fun interface CompletionTask : Runnable
