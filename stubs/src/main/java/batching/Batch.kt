/** Stand-in for Datadog's batch (invented name batching.Batch): the data of one stored batch. */
package batching

class Batch(@JvmField val id: BatchId, @JvmField val data: List<ByteArray>, @JvmField val metadata: ByteArray?)
