/** Stand-in for Datadog's sampler type (invented name sampling.Sampler). */
package sampling

interface Sampler
