/*
 * Two SDK states: ConfigManager starts INACTIVE and broadcasts whether it is ACTIVE.
 */
package app.config;

public enum SdkMode {
    ACTIVE,
    INACTIVE,
}
