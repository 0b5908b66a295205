/*
 * Names the three ways the delays between retries may grow: none, fixed or exponential.
 */
package policy;

/**
 * How the delay between a session's retries grows; the count comes from SessionSettings.getRetries.
 */
public enum RetryPolicy {
    NONE,
    FIXED,
    EXPONENTIAL
}
