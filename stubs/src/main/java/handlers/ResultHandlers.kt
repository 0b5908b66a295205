/** Stand-in for a RUM SDK's debug widget factory (invented package handlers): the handler registered under a source, if any. */
package handlers

object ResultHandlers {
    @JvmStatic
    fun create(source: Any): ResultHandler? = source as? ResultHandler
}
