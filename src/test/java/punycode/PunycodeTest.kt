/*
 * Checks Punycode's helpers on worked values: the bias adaptation, the base-36 digit alphabet, and
 * CodePoints.decodeChars.
 */
package punycode

import org.junit.Assert.assertEquals
import org.junit.Test

class PunycodeTest {
    @Test
    fun adaptBiasFollowsRfc3492() {
        // First delta damped by 700: 745 -> 1 -> 2 -> 36*2/40.
        assertEquals(1, Punycode.adaptBias(745, 1, true))
        // Later deltas halved, then two divisions by 35: 550000 -> 15714 -> 448, 72 + 36*448/486.
        assertEquals(105, Punycode.adaptBias(1_000_000, 10, false))
        // A zero delta stays 0 through damping and the loop, and 36 * 0 / 38 is 0.
        assertEquals(0, Punycode.adaptBias(0, 1, true))
    }

    @Test
    fun digitToCharMapsLettersThenDigits() {
        assertEquals('a'.code, Punycode.digitToChar(0))
        assertEquals('z'.code, Punycode.digitToChar(25))
        assertEquals('0'.code, Punycode.digitToChar(26))
        assertEquals('9'.code, Punycode.digitToChar(35))
        try {
            // 36 is past the last digit, so an IllegalStateException is expected; any other
            // exception fails the test.
            Punycode.digitToChar(36)
            throw AssertionError("36 is no digit")
        } catch (expected: IllegalStateException) {
        }
    }

    @Test
    fun decodeCharsPacksTwoCharsIntoOne() {
        assertEquals(1 * 128 + 2, CodePoints.decodeChars(0, "\u0001\u0002"))
    }
}
