/*
 * Wraps a JSONObject of event properties keyed by MetricsKey names or raw attribute keys;
 * routeEvent snapshots another instance's properties into a POST body and sends it on
 * ThreadUtil.executor. Property writes log instead of throwing, and send failures are only logged.
 */
package listeners;

import app.config.ConfigManager;
import executor.ThreadUtil;
import logging.Logger2;
import metrics.MetricsKey;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * The properties of a metrics event (json), and, as a metrics destination, the routing of events
 * to the endpoints that the config names: an event whose name matches the endpoint's filter is
 * POSTed there as {"event": name, "properties": {...}}.
 */
public class ListenerConfig {
    public final int kind;
    /**
     * Typed Object but always created as a JSONObject, which setProperty casts back to.
     */
    public final Object json = new JSONObject();
    public Object configManager;

    public ListenerConfig(int kind) {
        this.kind = kind;
    }

    public ListenerConfig(ConfigManager configManager) {
        this.kind = 0;
        this.configManager = configManager;
    }

    public void put(MetricsKey key, Object value) {
        // put and setProperty with a MetricsKey both store under key.name(), so either call writes
        // the same entry.
        setProperty(key.name(), value);
    }

    public void setProperty(MetricsKey key, Object value) {
        setProperty(key.name(), value);
    }

    /**
     * org.json's put removes the key when value is null and throws on NaN or infinite numbers;
     * that throw is logged and the property skipped.
     */
    private void setProperty(String key, Object value) {
        try {
            ((JSONObject) json).put(key, value);
        } catch (JSONException e) {
            Logger2.log("MetricsProperties", "Error appending metrics property", 5, e);
        }
    }

    public void addAttributes(JSONObject attributes) {
        Iterator<String> keys = attributes.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Top-level keys only; an existing key of the same name is overwritten.
            setProperty(key, attributes.opt(key));
        }
    }

    public void routeEvent(String event, ListenerConfig properties, String url, String filter) {
        // Pattern.matches needs the whole name to match: filter "video.*" takes "video_start" but
        // "video" does not; an empty url sends nothing.
        if (url.isEmpty() || !Pattern.matches(filter, event)) {
            return;
        }
        final String body;
        try {
            // The properties are copied into the body string now, so puts made after this call do
            // not reach the queued request.
            body = new JSONObject().put("event", event).put("properties", new JSONObject(properties.json.toString())).toString();
        } catch (JSONException e) {
            Logger2.log("MetricsRouter", "Could not write event " + event, 5, e);
            return;
        }
        ThreadUtil.executor.submit(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                // Reading the response code completes the request; any status is only logged.
                Logger2.debug("MetricsRouter", "Sent " + event + " to " + url + ": " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                Logger2.log("MetricsRouter", "Failed to send " + event + " to " + url, 5, e);
            }
        });
    }
}
