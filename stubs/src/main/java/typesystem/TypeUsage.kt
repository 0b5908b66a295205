/** Stand-in for kotlin-reflect's TypeUsage (invented package typesystem): how a Java type is used. */
package typesystem

enum class TypeUsage { SUPERTYPE, COMMON }
