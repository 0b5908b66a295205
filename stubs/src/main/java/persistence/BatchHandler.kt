/** Stand-in for Datadog's batch-handled listener type (invented name persistence.BatchHandler). */
package persistence

interface BatchHandler
