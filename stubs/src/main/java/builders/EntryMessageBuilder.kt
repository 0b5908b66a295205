/** Stand-in for a RUM SDK's message lambda (invented package builders): the log text for a map entry that could not be converted. */
package builders

class EntryMessageBuilder(private val entry: Map.Entry<*, *>, private val kind: Int) : () -> String {
    override fun invoke(): String = "Error converting value for key ${entry.key} to meta"
}
