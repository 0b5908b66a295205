/*
 * parse turns one JSON string into ConfigStore's static fields and then hands holder to
 * ConfigManager as its config, so holder has to be set before parse runs.
 */
package parsing;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.config.ConfigManager;

import store.ConfigStore;

/**
 * Reads a config response into the store (kind 6): the document must have a "data" object, which
 * gives the app key and label, the external IP and the metrics section. The holder (the store)
 * becomes the ConfigManager's config.
 */
public final class ResponseParser {
    public final int kind;
    public Object holder;

    public ResponseParser(int kind) {
        this.kind = kind;
    }

    public void parse(String response) throws JSONException {
        JSONObject config = new JSONObject(response);
        // getJSONObject throws JSONException when "data" is absent or isn't an object, before any
        // store field has changed.
        JSONObject data = config.getJSONObject("data");
        Map<String, Object> metrics = new HashMap<>();
        // A missing metrics section leaves an empty map, so metricsAllCache is never null after
        // parse. Only the top level is copied: nested JSON values are the same objects.
        JSONObject metricsJson = data.optJSONObject("metrics");
        if (metricsJson != null) {
            Iterator<String> keys = metricsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                metrics.put(key, metricsJson.get(key));
            }
        }
        // optString with a null fallback stores null, not an empty string, for keys that are
        // absent.
        ConfigStore.appKey = data.optString("appKey", null);
        ConfigStore.appLabel = data.optString("appLabel", null);
        ConfigStore.externalIp = data.optString("externalIp", null);
        ConfigStore.metricsAllCache = metrics;
        ConfigStore.fullConfig = config;
        ConfigManager.getInstance().config = (ConfigStore) holder;
    }
}
