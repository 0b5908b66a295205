/** Stand-in for kotlin-reflect's KotlinType (invented name types.KotlinType). */
package types

interface KotlinType
