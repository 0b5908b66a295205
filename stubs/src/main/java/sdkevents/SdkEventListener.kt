/** Stand-in for a RUM SDK's event-receiver listener (invented package sdkevents). */
package sdkevents

interface SdkEventListener
