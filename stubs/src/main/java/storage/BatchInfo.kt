/** Stand-in for Datadog's batch info (invented name storage.BatchInfo). */
package storage

class BatchInfo
