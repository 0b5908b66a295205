/** Stand-in for a RUM SDK's resource identifier (invented package identifiers): the key a resource is tracked under. */
package identifiers

data class ResourceIdentifier(val key: String)
