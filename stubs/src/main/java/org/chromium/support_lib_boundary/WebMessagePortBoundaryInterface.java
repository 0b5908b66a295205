/** Stand-in for androidx.webkit's boundary interface of a message port (org.chromium.support_lib_boundary, not served). */
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
