/** Stand-in for Volley's ExecutorDelivery executor (invented package executors): runs deliveries on the given executor. */
package executors

import java.util.concurrent.Executor

class DeliveryExecutor(private val executor: Executor) {
    fun execute(task: Runnable) = executor.execute(task)
}
