/** Stand-in for androidx.webkit's reply-proxy peer creator (invented package peers): builds the support-library ReplyProxy for a boundary object once. */
package peers

import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import web.messaging.ReplyProxy

class PeerFactory(private val boundary: IsomorphicObjectBoundaryInterface, @JvmField val kind: Int) : Callable<Any> {
    override fun call(): Any = ReplyProxy(boundary)
}
