/*
 * Keeps the passed map itself, with no copy and no key check, so later changes to that map show
 * through values.
 */
package app.config;

import java.util.Map;

/**
 * The config's metrics section: endpoint URLs, event filters and the token, by name
 * ("vizbee_url", "vizbee_filter", "mixpanel_url", "mixpanel_filter", "mixpanel_token").
 */
public final class MetricsConfig {
    public final Map<String, Object> values;

    public MetricsConfig(Map<String, Object> values) {
        this.values = values;
    }
}
