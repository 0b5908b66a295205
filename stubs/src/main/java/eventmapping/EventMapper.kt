/** Stand-in for a RUM SDK's EventMapper (invented package eventmapping): maps an event before it is written. */
package eventmapping

interface EventMapper {
    fun map(event: Any): Any
}
