/*
 * Returns fixed session settings: a 30,000 ms timeout, 3 retries and the EXPONENTIAL policy,
 * whatever setRatio or the attributes hold; supports answers false for every feature.
 */
package settings;

import java.util.HashMap;
import java.util.Map;

import policy.RetryPolicy;
import session.SessionSettings;

/**
 * The settings a session has when nothing else is given: 30 s timeout, 3 retries with exponential delays.
 */
public final class DefaultSessionSettings implements SessionSettings {
    public static final long DEFAULT_TIMEOUT_MILLIS = 30_000L;
    public static final int DEFAULT_RETRIES = 3;

    /**
     * getAttributes hands out this map itself rather than a copy, so changes callers make show up
     * in later reads; HashMap is not synchronised.
     */
    private final Map<String, Object> attributes = new HashMap<>();
    private double ratio = 1.0;

    @Override
    public long getTimeout() {
        return DEFAULT_TIMEOUT_MILLIS;
    }

    @Override
    public int getRetries() {
        return DEFAULT_RETRIES;
    }

    @Override
    public RetryPolicy getPolicy() {
        return RetryPolicy.EXPONENTIAL;
    }

    @Override
    public void setRatio(double ratio) {
        // Any double is stored, with no range check.
        this.ratio = ratio;
    }

    @Override
    public Map getAttributes() {
        return attributes;
    }

    @Override
    public boolean supports(int feature) {
        return false;
    }
}
