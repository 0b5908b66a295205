package web.messaging

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface

/** The reply proxy a page's message listener answers through, over the WebView's boundary object. */
class ReplyProxy(@JvmField val boundary: IsomorphicObjectBoundaryInterface)
