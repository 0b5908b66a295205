/*
 * It has one method, so a Java lambda can supply the repair rule.
 */
package cast.extensions;

import video.VideoStatus;

/**
 * Repairs a player status before it is sent; false drops it.
 */
public interface StatusSanitizer {
    boolean sanitize(VideoStatus videoStatus, boolean buffering, boolean playing);
}
