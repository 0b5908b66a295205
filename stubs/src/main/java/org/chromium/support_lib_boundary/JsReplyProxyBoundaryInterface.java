/** Stand-in for androidx.webkit's boundary interface of the JavaScript reply proxy (org.chromium.support_lib_boundary, not served). */
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
