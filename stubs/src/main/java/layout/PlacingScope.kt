/** Stand-in for Compose UI's Placeable.PlacementScope (invented package layout): records where each item is placed, at which z-index and with which layer block. */
package layout

open class PlacingScope {
    class Placement(@JvmField val item: MeasuredItem, @JvmField val x: Int, @JvmField val y: Int, @JvmField val zIndex: Float, @JvmField val layerBlock: Any?)

    @JvmField
    val placements = ArrayList<Placement>()

    fun place(item: MeasuredItem, x: Int, y: Int, zIndex: Float) {
        placements.add(Placement(item, x, y, zIndex, null))
    }

    companion object {
        @JvmStatic
        fun placeWithLayer(scope: PlacingScope, item: MeasuredItem, layerBlock: Any?) {
            // Always places at (0, 0) with z-index 0. Compose's placeWithLayer takes the position
            // and z-index as arguments.
            scope.placements.add(Placement(item, 0, 0, 0f, layerBlock))
        }
    }
}
