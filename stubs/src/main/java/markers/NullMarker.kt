/** Stand-in for a RUM SDK's explicit-null marker (invented package markers): a value that converts to JSON null. */
package markers

object NullMarker
