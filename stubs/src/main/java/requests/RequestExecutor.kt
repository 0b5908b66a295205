/** Stand-in for a cast SDK's request executor (invented package requests): handles a response. */
package requests

import sdk.Response

fun interface RequestExecutor {
    fun execute(response: Response, retry: Boolean)
}
