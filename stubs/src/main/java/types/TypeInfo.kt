/** Stand-in for kotlin-reflect's KotlinType as the type projections read it (invented name types.TypeInfo). */
package types

interface TypeInfo
