/*
 * Checks that NullSession is never ready, has no result code, and builds new default settings on
 * every read. As a result, a change to one copy is not seen by the next.
 */
package session

import policy.RetryPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test

class SessionTest {
    @Test fun nullSessionIsNeverReadyAndHandsOutFreshDefaultSettings() {
        val session: Session = NullSession()
        assertFalse(session.isReady)
        assertNull(session.resultCode)
        val first = session.settings
        first.attributes["k"] = "v"
        val second = session.settings
        assertNotSame(first, second)
        // The k entry added to the first copy must be absent here.
        assertEquals(emptyMap<Any, Any>(), second.attributes)
        assertEquals(3, second.retries)
        assertEquals(RetryPolicy.EXPONENTIAL, second.policy)
        assertEquals(30_000L, second.timeout)
    }
}
