/** Stand-in for AndroidX navigationevent's NavigationEvent (invented package navevent): one back gesture's event. */
package navevent

class NavEvent(@JvmField val progress: Float = 0f)
