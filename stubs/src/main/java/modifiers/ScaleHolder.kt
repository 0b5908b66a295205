/** Stand-in for a Compose modifier node that carries a z-index (invented package modifiers). */
package modifiers

class ScaleHolder(@JvmField var zIndex: Float)
