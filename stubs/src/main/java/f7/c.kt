/** Stand-in for the Datadog SDK's back-pressured blocking queue under its R8 name (f7.c): a bounded queue of tasks. */
package f7

import java.util.concurrent.LinkedBlockingQueue

/**
 * A full queue just refuses offers, without Datadog's back-pressure handling.
 */
open class c(capacity: Int) : LinkedBlockingQueue<Runnable>(capacity)
