/** Stand-in for a holder of an executor (invented package executors). */
package executors

import java.util.concurrent.Executor

open class ExecutorHolder(@JvmField val executor: Executor)
