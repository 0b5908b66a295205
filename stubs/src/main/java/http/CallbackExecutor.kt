/** Stand-in for Retrofit's ExecutorCallbackCall (invented name http.CallbackExecutor): the executor that callbacks run on. */
package http

import java.util.concurrent.Executor

open class CallbackExecutor(@JvmField val executor: Executor)
