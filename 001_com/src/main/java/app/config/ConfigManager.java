/*
 * Keeps the process-wide SDK configuration state in a lazily created singleton. Getters read
 * values from static fields of ConfigStore. fetchConfigInfo queues a callback and, if initialising
 * is not already set, sets it, moves mode to in-progress and submits a ScreenTask to the shared
 * executor. While initialising is set, the key and label getters throw, getFullConfig returns an
 * empty object and getMetricsConfig throws unchecked. notifyStatus logs the state and broadcasts
 * within the app whether sdkMode is ACTIVE.
 */
package app.config;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import command.ResultCallback2;

import core.SharedComponent;

import executor.ThreadUtil;

import jsonpath.JsonPathReader;

import logging.Logger2;

import store.ConfigStore;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import screen.ScreenTask;

/**
 * Holds the SDK configuration state. The instance is created lazily as a singleton.
 */
public final class ConfigManager {

    /**
     * Volatile so that the unlocked check in getInstance never sees a half-built instance.
     */
    public static volatile ConfigManager instance = null;
    /**
     * Callbacks handed to fetchConfigInfo, which adds them while holding the class lock.
     */
    public CopyOnWriteArrayList listeners;
    public boolean initialised;
    public boolean initialising;
    public ConfigStore config;
    /**
     * Fetch state code from 1 to 6, named in logState. It starts at 1 (not started), and
     * fetchConfigInfo sets it to 2 (in progress).
     */
    public volatile int mode;
    public volatile SdkMode sdkMode;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two racing threads from each building one.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    ConfigManager config = new ConfigManager();
                    config.listeners = new CopyOnWriteArrayList<>();
                    new CopyOnWriteArrayList<>();
                    config.initialised = false;
                    config.initialising = false;
                    config.mode = 1;
                    config.sdkMode = SdkMode.INACTIVE;
                    config.config = null;
                    // Published only after every field is set.
                    instance = config;
                }
            }
        }
        return instance;
    }

    /* Method to get Key */
    public String getKeyValue() throws ConfigManagerException {

        // While a fetch runs, callers get a checked ConfigManagerException instead of a key.
        if (initialising) {
            throw new ConfigManagerException();
        }
        // Throws NullPointerException while config is null, although the key itself is read from a
        // static ConfigStore field.
        Objects.requireNonNull(config);
        String key = ConfigStore.appKey;

        // Unlike the label, a missing key is an error rather than an empty default.
        if (key == null) {
            throw new ConfigManagerException();
        }
        return key;
    }

    /* Method to get Label */
    public String getLabelValue() throws ConfigManagerException {

        if (initialising) {
            throw new ConfigManagerException();
        }
        Objects.requireNonNull(config);
        String label = ConfigStore.appLabel;

        // A missing label becomes "", so this method never returns null.
        if (label == null) {
            return "";
        }
        return label;
    }

    public JSONObject getFullConfig() {
        // Outside active mode, or during a fetch, an empty object is returned rather than an
        // exception.
        if (isActiveMode()) {
            Objects.requireNonNull(config);
            JSONObject fullConfig = ConfigStore.fullConfig;
            return fullConfig != null
                    ? fullConfig
                    : new JSONObject();
        } else {
            return new JSONObject();
        }
    }

    /* Method to get a json object from the full config */
    public JSONObject getJsonObject(String key, JSONObject defaultValue) {
        // No isActiveMode check here; it only needs config to be set.
        if (config != null) {
            JSONObject value = ConfigStore.fullConfig;
            if (value == null) {
                Logger2.warn(
                        "a",
                        "Invalid full configuration"
                );
                return defaultValue;
            } else {
                // The dotted key is nested under data.items: for example, key "a.b" becomes the
                // path [data, items, a, b].
                List<String> itemPath = Arrays.asList(
                        "data.items.".concat(key).split("\\."));
                Object keyValue = JsonPathReader.read(value, itemPath, 0);
                // Arrays, strings or a missing entry at that path all fall back to defaultValue
                // after a warning.
                if (keyValue != null && keyValue instanceof JSONObject) {
                    return (JSONObject) keyValue;
                } else {
                    Logger2.warn(
                            "a",
                            "The value for the key: "
                                    + key
                                    + " is not a json object"
                    );
                }
            }
        }
        return defaultValue;
    }

    /* Method to get the metrics config */
    public MetricsConfig getMetricsConfig() {
        // When not active, the checked ConfigManagerException escapes through sneakyThrow even
        // though this method declares no exception.
        if (isActiveMode()) {
            Objects.requireNonNull(config);
            return new MetricsConfig(ConfigStore.metricsAllCache);
        } else {
            Logger2.info("d", "GetMetricsConfig failed");
            throw ConfigManager.<RuntimeException>sneakyThrow(new ConfigManagerException());
        }
    }

    public void logState(String message) {
        Logger2.debug("d", "----------------------------------------------------");
        Logger2.debug("d", message);
        String currentConfigApiMode;
        // Any mode value outside 1 to 6 is logged as "null".
        switch (mode) {
            case 1:
                currentConfigApiMode = "CONFIG_FETCH_NOT_STARTED_MODE";
                break;
            case 2:
                currentConfigApiMode = "CONFIG_FETCH_IN_PROGRESS_MODE";
                break;
            case 3:
                currentConfigApiMode = "CONFIG_SERVICE_MODE";
                break;
            case 4:
                currentConfigApiMode = "CONFIG_RECOVERY_MODE";
                break;
            case 5:
                currentConfigApiMode = "NO_CONFIG_MODE";
                break;
            case 6:
                currentConfigApiMode = "CONFIG_DISABLED_MODE";
                break;
            default:
                currentConfigApiMode = "null";
                break;
        }
        Logger2.debug(
                "d",
                "Config API Mode : ".concat(currentConfigApiMode)
        );
        Logger2.verbose(
                "d",
                "SDK Mode : "
                        + sdkMode
        );
        // Builds a new ConfigStore with argument 29 only to log its string form.
        Logger2.info("d", "Config DB : " + String.valueOf(new ConfigStore(29)));
        Logger2.debug("d", "----------------------------------------------------");
    }

    /* Method to fetch the config; callers wait on one fetch, which only the first one starts */
    public void fetchConfigInfo(ResultCallback2 callback) {
        Logger2.debug("d", "In fetchConfigInfo");
        // The class lock, shared with getInstance, makes the test and set of initialising atomic,
        // so only one concurrent caller submits the task and the others just queue.
        synchronized (ConfigManager.class) {
            listeners.add(callback);
            if (!initialising) {
                initialising = true;
                mode = 2;
                // Runs on the shared executor, so this method returns without waiting.
                ThreadUtil.executor.submit(new ScreenTask(this, 1));
            }
        }
    }

    /* Method to tell the receiver's components whether the config is there (ACTIVE) */
    public void notifyStatus(String message) {
        logState(message);
        Context context = SharedComponent.context;
        // With no shared context the state is still logged, but nothing is broadcast.
        if (context != null) {
            Intent intent = new Intent("tv.vizbee.CONFIG_STATUS_NOTIFICATION");
            // Extra is true only for ACTIVE; LocalBroadcastManager delivers the intent only inside
            // this process.
            intent.putExtra("tv.vizbee.EXTRA.CONFIG_STATUS", sdkMode == SdkMode.ACTIVE);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    public boolean isActiveMode() {
        // Each failed check also dumps the full state to the log.
        if (sdkMode == SdkMode.INACTIVE || initialising) {
            logState("isActiveMode failed! isInitialising=" + initialising);
            return false;
        }
        return true;
    }

    /* Throws a checked exception without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked and the original throwable is rethrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
