/** Stand-in for an analytics SDK's identify message (invented package analytics): the new distinct id and the project token. */
package analytics

class DistinctIdMessage(@JvmField val distinctId: String, @JvmField val token: String)
