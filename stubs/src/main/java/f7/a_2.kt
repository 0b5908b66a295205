/** Stand-in for the Datadog SDK's back-pressured executor service under its R8 name (f7.a_2): a thread pool over a back-pressured queue. */
package f7

import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class a_2(threads: Int, queue: c) : ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, queue)
