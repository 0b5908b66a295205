/** Stand-in for AndroidX activity's BackEventCompat wrapper (invented package backpress): a navigation event as a back event. */
package backpress

import navevent.NavEvent

class EventWrapper(@JvmField val event: NavEvent)
