/** Stand-in for Datadog's batch reader (invented name batching.BatchReader): implemented by the merged factories. */
package batching

interface BatchReader
