/** Stand-in for a RUM SDK's telemetry event (invented package events). */
package events

open class TelemetryEvent
