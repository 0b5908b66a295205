/** Stand-in for the receiver SDK's task executor (invented name tasks.TaskExecutor): runs tasks on a background thread. */
package tasks

import java.util.concurrent.Executors

object TaskExecutor {
    private val executor = Executors.newCachedThreadPool()
    @JvmStatic fun execute(task: Runnable) = executor.execute(task)
    @JvmStatic fun submit(task: Runnable) = executor.submit(task)
}
