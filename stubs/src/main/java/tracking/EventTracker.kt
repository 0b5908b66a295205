/** Stand-in for an analytics event-tracker type (invented name tracking.EventTracker). */
package tracking

interface EventTracker
