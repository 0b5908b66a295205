/** Stand-in for Compose foundation's drag gesture event (invented package gesture): what a gesture channel carries. */
package gesture

class GestureEvent(val delta: Long)
