/** Stand-in for Datadog's BatchId (invented name batching.BatchId): names one stored batch. */
package batching

data class BatchId(val id: String)
