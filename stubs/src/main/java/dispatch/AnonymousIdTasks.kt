/** Stand-in for Datadog's DataStoreFileHandler (invented name dispatch.AnonymousIdTasks): the writer and reader of a feature's data store. */
package dispatch

class AnonymousIdTasks(@JvmField val writeStore: Any, @JvmField val readStore: Any)
