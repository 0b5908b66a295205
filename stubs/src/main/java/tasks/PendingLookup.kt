/** Stand-in for a pending data-store read (invented name tasks.PendingLookup): the callback the value goes to. */
package tasks

class PendingLookup(@JvmField val callback: Any)
