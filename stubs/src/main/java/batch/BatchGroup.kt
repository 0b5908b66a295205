/** Stand-in for Datadog's batch group (invented name batch.BatchGroup). */
package batch

class BatchGroup
