/** Stand-in for androidx.webkit's boundary interface of a message payload (org.chromium.support_lib_boundary, not served): type 0 a string, 1 an array buffer. */
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
