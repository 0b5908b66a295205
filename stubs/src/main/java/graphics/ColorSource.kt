/** Stand-in for Compose UI's ColorProducer (invented package graphics): produces a packed colour; 16 is the unspecified colour. */
package graphics

interface ColorSource {
    fun getTimeMillis(): Long
}
