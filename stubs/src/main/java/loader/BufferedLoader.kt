/** Stand-in for a Glide model loader that keeps its results in a ring buffer (invented package loader). */
package loader

class BufferedLoader(@JvmField val buffer: RingBuffer, @JvmField val kind: Int) : Loader
