/** Stand-in for Datadog's TLV size / count messages (invented name anonid.MismatchMessage): mode 1 an entry too large, mode 0 an entry count that doesn't match. */
package anonid

class MismatchMessage(@JvmField val expected: Int, @JvmField val actual: Int, @JvmField val mode: Int) : () -> String {
    override fun invoke(): String =
        if (mode == 1) "DataBlock length exceeds limit of $expected bytes: $actual"
        else "Read error - blocks are in an unexpected format: $expected entries, $actual expected"
}
