/** Stand-in for Datadog's DataStoreContent (invented name anonrecord.StoredId): a stored value and its version. */
package anonrecord

class StoredId(@JvmField val version: Int, @JvmField val uuid: Any?)
