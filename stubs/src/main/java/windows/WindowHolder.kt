/** Stand-in for a RUM SDK's gestures tracking holder (invented package windows): its window tracker. */
package windows

class WindowHolder(@JvmField val tracker: WindowTracker)
