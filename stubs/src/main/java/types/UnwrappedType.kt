/** Stand-in for kotlin-reflect's UnwrappedType (invented package types). */
package types

interface UnwrappedType : KotlinType
