/** Stand-in for Compose's LayoutNode.LayoutState (invented package layout). */
package layout

enum class LayoutState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }
