/** Stand-in for AndroidX's ResolvableFuture (invented package concurrent): a future that is set from outside. */
package concurrent

open class ResultFuture : FutureBase()
