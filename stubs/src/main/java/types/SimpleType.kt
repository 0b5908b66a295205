/** Stand-in for kotlin-reflect's SimpleType (invented name types.SimpleType): a type that is not flexible. */
package types

interface SimpleType : UnwrappedType
