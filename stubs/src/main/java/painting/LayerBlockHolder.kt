/** Stand-in for a Compose graphics-layer modifier node (invented package painting): its layer block. */
package painting

class LayerBlockHolder(@JvmField val layerBlock: Any?)
