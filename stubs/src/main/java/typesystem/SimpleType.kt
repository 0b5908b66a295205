/** Stand-in for kotlin-reflect's SimpleType (invented package typesystem). */
package typesystem

interface SimpleType
