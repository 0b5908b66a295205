/*
 * All data lives in static volatile fields, so every instance, including the shared one from
 * getInstance, sees the same values; kind only tells instances apart. The IP getters refuse to
 * answer until a full config has been stored.
 */
package store;

import config.ConfigDBException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The fetched remote config: the whole document, the app key and label, the metrics section, and
 * the addresses learnt while fetching.
 */
public final class ConfigStore {
    private static final ConfigStore instance = new ConfigStore(29);

    public static volatile JSONObject fullConfig;
    public static volatile String appKey;
    public static volatile String appLabel;
    /**
     * Starts as an empty map, so toString can list keys before any fetch.
     */
    public static volatile Map<String, Object> metricsAllCache = new HashMap<>();
    public static volatile String externalIp;
    public static volatile String ipv6Address;

    public final int kind;

    public ConfigStore(int kind) {
        this.kind = kind;
    }

    public static ConfigStore getInstance() {
        return instance;
    }

    public String getExternalIp() throws ConfigDBException {
        // Throws ConfigDBException before a fetch even when externalIp has been set directly;
        // after a fetch it may still return null.
        if (fullConfig == null) {
            throw new ConfigDBException("No config fetched");
        }
        return externalIp;
    }

    public String getExternalIpv6() throws ConfigDBException {
        if (fullConfig == null) {
            throw new ConfigDBException("No config fetched");
        }
        return ipv6Address;
    }

    @Override
    public String toString() {
        return "ConfigStore{appKey=" + appKey + ", appLabel=" + appLabel + ", metrics=" + metricsAllCache.keySet()
                + ", fetched=" + (fullConfig != null) + "}";
    }
}
