/** Stand-in for an atomic counter (invented package concurrent): hands on to Java's AtomicInteger. */
package concurrent

import java.util.concurrent.atomic.AtomicInteger

class AtomicCounter {
    private val value = AtomicInteger()

    fun get(): Int = value.get()
}
