/** Stand-in for kotlin-reflect's FqName (invented name names.FqName): a dotted qualified name. */
package names

data class FqName(val asString: String) {
    override fun toString(): String = asString
}
