/** Stand-in for androidx.webkit's boundary interface of a web message (org.chromium.support_lib_boundary, not served): its data, payload and ports. */
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
