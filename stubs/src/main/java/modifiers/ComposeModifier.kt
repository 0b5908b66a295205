/** Stand-in for Compose UI's Modifier chain (invented package modifiers): then() joins two, left first. */
package modifiers

open class ComposeModifier(@JvmField val elements: List<Any> = emptyList()) {
    fun then(other: ComposeModifier): ComposeModifier = ComposeModifier(elements + other.elements)
}
