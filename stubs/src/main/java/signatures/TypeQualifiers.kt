/** Stand-in for kotlin-reflect's JavaTypeQualifiers (invented package signatures). */
package signatures

open class TypeQualifiers(@JvmField val nullable: Boolean? = null)
