/** Stand-in for Datadog's sample-rate warning message (invented name sampling.SampleRateMessage): kind 1 below 0, 2 above 100. */
package sampling

class SampleRateMessage(@JvmField val kind: Int, @JvmField val rate: Float) : () -> String {
    override fun invoke(): String = if (kind == 1) "Sample rate value provided $rate is below 0, setting it to 0." else "Sample rate value provided $rate is above 100, setting it to 100."
}
