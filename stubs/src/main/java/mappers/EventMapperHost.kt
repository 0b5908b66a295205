/** Stand-in for a RUM SDK's event-mapper holder (invented package mappers). */
package mappers

open class EventMapperHost
