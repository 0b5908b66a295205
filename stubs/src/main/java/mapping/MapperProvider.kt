/** Stand-in for Datadog's event-mapper provider (invented name mapping.MapperProvider). */
package mapping

import sdk.DatadogContext

interface MapperProvider {
    fun eventMapper(datadogContext: DatadogContext): Function1<*, *>
}
