/** Stand-in for a RUM SDK's second window tracking holder (invented package windows): its window tracker. */
package windows

class SecondaryWindowHolder(@JvmField val tracker: WindowTracker)
