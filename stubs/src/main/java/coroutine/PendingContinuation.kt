/** Stand-in for a coroutine's continuation as Retrofit's await resumes it (invented package coroutine). */
package coroutine

typealias PendingContinuation = kotlin.coroutines.Continuation<Any?>
