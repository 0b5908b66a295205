/** Stand-in for an SNTP client's response (invented package ntp): the device time and ticks at the response, the clock offset, and the clock that measured them. */
package ntp

class NtpResult(
    @JvmField val deviceCurrentTimestampMs: Long,
    @JvmField val deviceElapsedTimestampMs: Long,
    @JvmField val offsetMs: Long,
    @JvmField val clock: Any,
)
