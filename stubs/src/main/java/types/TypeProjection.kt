/** Stand-in for kotlin-reflect's TypeProjection (invented package types). */
package types

interface TypeProjection {
    val type: KotlinType
}
