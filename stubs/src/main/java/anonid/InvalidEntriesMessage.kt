/** Stand-in for Datadog's TLV entry-order message (invented name anonid.InvalidEntriesMessage). */
package anonid

object InvalidEntriesMessage : () -> String {
    override fun invoke(): String = "Read error - datastore entries are in the wrong order"
}
