/** Stand-in for AbstractFuture's Failure value (invented package concurrent): the future failed with [cause]. */
package concurrent

class FailedState(@JvmField val cause: Throwable)
