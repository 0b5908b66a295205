/** Stand-in for Datadog's sampler type (invented name sampling.Sampler): whether an item is kept, at which rate (0..100). */
package sampling

interface Sampler {
    fun shouldSample(item: Any): Boolean = true
    fun getSampleRate(): Float? = null
}
