/*
 * Checks that a flow made of a list source and a mapping operator keeps working when its collector
 * really suspends on each value. The collector records the value, parks its continuation in
 * pending and returns the suspension marker, so the test moves the coroutine forward one resume at
 * a time, while completion stores the final result in done.
 */
package app.flow

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine

class FlowContinuationsTest {
    private val got = mutableListOf<Any?>()
    private val pending = ArrayDeque<Continuation<Any?>>()
    private var done: Result<Any?>? = null
    private val completion = Continuation<Any?>(EmptyCoroutineContext) { done = it }

    /** Suspends on every value; the test resumes each continuation by hand. */
    private val suspendingCollector = object : FlowCollector {
        override suspend fun emit(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
            got.add(value)
            pending.add(continuation)
            COROUTINE_SUSPENDED
        }
    }

    private val tenTimes = OperatorFlow(SourceFlow(listOf(1, 2, 3))) { (it as Int) * 10 }

    @Test
    fun resumedContinuationsCarryOnWhereTheyStopped() {
        suspend { tenTimes.collect(suspendingCollector) }.startCoroutine(completion)
        assertEquals(null, done)
        // Each resume runs on to the next emit, which queues a new continuation, so the loop ends
        // only after the last value (10, 20, 30) has passed and completion has fired.
        while (pending.isNotEmpty()) pending.removeFirst().resume(Unit)
        assertEquals(listOf<Any?>(10, 20, 30), got)
        assertEquals(Unit, done!!.getOrThrow())
    }

    @Test
    fun catchImplHandsBackWhatTheResumedCollectorThrew() {
        val failure = IllegalStateException("downstream")
        // The first emit parks, so catchImpl returns the marker; resuming it with failure leaves
        // only 10 collected and hands that same exception to completion.
        assertSame(COROUTINE_SUSPENDED, FlowOperators.catchImpl(tenTimes, suspendingCollector, null, completion))
        pending.removeFirst().resumeWithException(failure)
        assertEquals(listOf<Any?>(10), got)
        assertSame(failure, done!!.getOrThrow())
    }
}
