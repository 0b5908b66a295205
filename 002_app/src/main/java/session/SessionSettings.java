package session;

import java.util.Map;
import policy.RetryPolicy;

/**
 * Defines the configurable settings for a session.
 */
public interface SessionSettings {

    long getTimeout();

    int getRetries();

    /**
     * Retry behaviour paired with the retry count from getRetries.
     */
    RetryPolicy getPolicy();

    void setRatio(double ratio);

    /**
     * Raw map, so key and value types are not checked.
     */
    Map getAttributes();

    boolean supports(int feature);
}
