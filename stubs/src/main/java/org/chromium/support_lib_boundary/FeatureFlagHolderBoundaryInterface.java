/** Stand-in for androidx.webkit's boundary interface that names the features an object supports (org.chromium.support_lib_boundary, not served). */
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}
