/** Stand-in for kotlin-reflect's Name (invented name names.Identifier): a simple name. */
package names

data class Identifier(val asString: String) {
    override fun toString(): String = asString
}
