/** Stand-in for androidx.webkit's boundary interface of an object with one support-library peer (org.chromium.support_lib_boundary, not served). */
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> peerCreator);
}
