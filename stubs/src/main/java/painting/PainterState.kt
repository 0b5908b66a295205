/** Stand-in for a Compose painter modifier node (invented package painting): its layer block. */
package painting

class PainterState(@JvmField val layerBlock: Any?)
