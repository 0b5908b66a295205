/*
 * Checks that SanitizedTagValue returns one shared instance for equal sanitized text, and null for
 * a null or out-of-range input.
 */
package subtitle.cue

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** Tag values are interned through DispatchAdapter's hash (mode 0), comparison (1) and factory (2). */
class SanitizedTagValueTest {
    @Test
    fun equalRangesGiveTheOneCachedValue() {
        val value = SanitizedTagValue.createDefault("a=b")
        // the hash is taken over the sanitized chars "a~b"
        assertEquals(97221, value.hashCode())
        assertSame(value, SanitizedTagValue.create(TagEncoding.DATADOG, "xa=b", 1, 4))
        assertEquals("a~b_c", SanitizedTagValue.createDefault("a=b,c").forEncoding(TagEncoding.W3C).toString())
    }

    @Test
    fun badRangesGiveNull() {
        assertNull(SanitizedTagValue.createDefault(null))
        // End 4 lies past the length of abc, 3, giving null rather than an exception.
        assertNull(SanitizedTagValue.create(TagEncoding.DATADOG, "abc", 0, 4))
    }
}
