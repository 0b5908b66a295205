/*
 * Plays two roles, picked by the constructor. The first is a singleton metrics adapter that queues
 * events while disabled and sends them once enable runs. The second is a builder that carries TLS
 * settings and turns them into a ConnectionSpec. getInstance always builds the metrics form.
 * logScreenAttributes collects launch, device, network and config properties into the shared
 * metrics holder and then logs the launch event. The builder setters reject cipher suites and TLS
 * versions unless enabled is true.
 */
package cast.extensions

import android.os.Build
import android.util.Pair
import cast.extensions.LocalStorage as PreferenceStore
import config.ConfigDBException
import store.ConfigStore
import core.SdkCore
import http.CipherSuite
import http.ConnectionSpec
import http.TlsVersion
import device.DeviceInfo as DeviceIdentifier
import logging.Logger2 as Logger
import metrics.MetricsEvent
import metrics.MetricsHolder
import network.NetworkInfo
import org.json.JSONException
import org.json.JSONObject
import listeners.ListenerConfig as MetricsProperties
import tracking.MetricsTracker
import java.util.UUID

class MetricsAdapter {
    /**
     * Serves as the metrics gate, where events queue while it is false, and as the TLS flag that
     * the cipherSuites and tlsVersions setters check.
     */
    var enabled: Boolean = false;

    /**
     * Created only by the metrics branch of the int constructor; holds events logged while
     * disabled, in arrival order.
     */
    private var pendingEvents: MutableList<Pair<MetricsEvent, JSONObject>>? = null

    /**
     * Read by logScreenAttributes for the launch properties, and passed by build() as the
     * ConnectionSpec's second argument.
     */
    @JvmField var launchedWithVizbee = false

    companion object {
        @Volatile
        private var instance: MetricsAdapter? = null

        @JvmStatic
        fun getInstance() : MetricsAdapter {
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // instance, and the check inside the lock stops two threads from each creating one.
            if (this.instance == null) {
                synchronized(MetricsAdapter::class.java) {
                    if (this.instance == null) {
                        // The shared instance always uses mode 0, which is the metrics setup
                        // branch.
                        this.instance = MetricsAdapter(0)
                    }
                }
            }
            return this.instance!!
        }

        @JvmStatic
        fun appStateName(appState: Int): String {
            // Values 1, 2 and 3 all map to FOREGROUND. Any value outside 0..5 throws
            // NullPointerException, which logScreenAttributes catches, so that whole property
            // group is skipped.
            when (appState) {
                0 -> return "NULL"
                1, 2, 3 -> return "FOREGROUND"
                4 -> return "BACKGROUND"
                5 -> return "UNKNOWN"
            }
            throw NullPointerException()
        }
    }

    // Mode 1 starts a connection spec builder with TLS enabled; any other mode sets up the metrics adapter.
    constructor(mode: Int) {
        // Mode 1 only sets enabled. Every other mode starts disabled with an empty queue and adds
        // the version properties to the shared holder.
        when (mode) {
            1 -> enabled = true
            else -> {
                enabled = false;
                pendingEvents = mutableListOf()

                try {
                    val setEventPropsJSON = JSONObject()

                    // version info
                    setEventPropsJSON.put("SCREEN_SDK_VERSION", "4.2.7")
                    setEventPropsJSON.put("SCREEN_OS_VERSION",  android.os.Build.VERSION.RELEASE);

                    // A JSONException skips the version properties, but the adapter is still
                    // created and logs its init line.
                    MetricsHolder.metrics.addProperties(setEventPropsJSON);
                } catch (e: JSONException) {
                    Logger.log("VZBSDK_MetricsAdapter", "Exception while adding initial default properties", 5, e)
                }

                Logger.debug("VZBSDK_MetricsAdapter", "Metrics adapter initialized")
            }
        }
    }

    /**
     * Copies a spec's settings so the setters can change them and build() can rebuild it.
     */
    constructor(connectionSpec: ConnectionSpec) {
        enabled = connectionSpec.isTls;
        cipherSuites = connectionSpec.cipherSuitesAsString
        tlsVersions = connectionSpec.tlsVersionsAsString
        launchedWithVizbee = connectionSpec.supportsTlsExtensions
    }

    /**
     * build() casts this to Array<String>?, so it must hold null or a String array when build() is
     * called.
     */
    @JvmField var cipherSuites: Any? = null
    var tlsVersions: Array<String>? = null

    fun build(): ConnectionSpec {
        return ConnectionSpec(enabled, launchedWithVizbee, cipherSuites as Array<String>?, tlsVersions)
    }

    /**
     * Converts each suite to its javaName and delegates to the String overload, which adds the
     * non-empty check.
     */
    fun cipherSuites(vararg cipherSuites: CipherSuite) {
        if (!enabled) {
            throw IllegalArgumentException("no cipher suites for cleartext connections")
        }

        val strings = cipherSuites.map { it.javaName }.toTypedArray()
        cipherSuites(*strings)
    }

    fun cipherSuites(vararg cipherSuites: String) {
        if (!enabled) {
            throw IllegalArgumentException("no cipher suites for cleartext connections")
        }
        if (cipherSuites.isEmpty()) {
            throw IllegalArgumentException("At least one cipher suite is required")
        }
        // Stores a copy, so later changes to the caller's array leave the stored suites unchanged.
        this.cipherSuites = cipherSuites.copyOf();

    }

    fun tlsVersions(vararg tlsVersions: TlsVersion) {
        if (!enabled) {
            throw IllegalArgumentException("no TLS versions for cleartext connections")
        }
        val strings = tlsVersions.map { it.javaName }.toTypedArray()
        tlsVersions(*strings)
    }

    fun tlsVersions(vararg tlsVersions: String) {
        if (!enabled) {
            throw IllegalArgumentException("no TLS versions for cleartext connections")
        }
        if (tlsVersions.isEmpty()) {
            throw IllegalArgumentException("At least one TLS version is required")
        }
        // arrayOf with a spread stores a copy rather than the caller's array.
        this.tlsVersions = arrayOf(*tlsVersions)
    }

    /**
     * Metrics may go out (the config is there): sends the events queued while disabled, in order.
     */
    fun enable() {
        // Sets enabled, then copies and clears the queue, all inside one lock on this instance,
        // and sends the copy outside the lock. A null queue yields an empty list.
        val queued = synchronized(this) {
            enabled = true
            pendingEvents?.toList().also { pendingEvents?.clear() } ?: emptyList()
        }
        // Replayed events go through logEvent with enabled now true, so they are tracked instead
        // of being queued again.
        for (pair in queued) logEvent(pair.first, pair.second)
    }

    /** A sender connected within 3 s of the launch. */
    fun trackLaunchedAndConnected() {
        logEvent(MetricsEvent.SCREEN_LAUNCHED_AND_CONNECTED, JSONObject())
    }

    /**
     * There are three outcomes. If disabled, the event is queued and nothing else happens. If
     * enabled but the holder is not initialized, a warning is logged and the event is dropped, not
     * queued. Otherwise the attributes are copied into new properties and tracked.
     */
    fun logEvent(event: MetricsEvent, attributes: JSONObject) {

        val isMixpanelEnabled = enabled;
        val insight = MetricsHolder.metrics;

        if (!isMixpanelEnabled) {
            Logger.warn("VZBSDK_MetricsAdapter",
                event.name + " event saved to send later. Metrics is not ready - metrics = " +
                        insight +
                        " enabled = " + enabled
            );

            pendingEvents!!.add(Pair(event, attributes))
            return
        }

        // Only SCREEN_TV_VIEW_DURATION passes true as the tracker's third argument.
        val isViewDuration = event == MetricsEvent.SCREEN_TV_VIEW_DURATION;

        val eventName = event.name
        if (!insight.initialized) {
            Logger.warn("VizbeeMetrics",
                "[NOT_INITIALIZED] Call init(isRemote: Boolean, context: Context) before calling log()")
        } else {
            val tracker = insight.metricsImpl as MetricsTracker
            val properties = MetricsProperties(12)
            val keys = attributes.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // A key that fails to copy is logged and left out, and the remaining keys are
                // still copied.
                try {
                    (properties.json as JSONObject).put(key, attributes.get(key))
                } catch (e: JSONException) {
                    Logger.log("MetricsProperties", "Error appending property: key = " + key, 5, e)
                }
            }
            tracker.track(eventName, properties, isViewDuration)
        }
        // Logged on both the tracked path and the uninitialized-holder path, but not when the
        // event was queued.
        Logger.debug("VZBSDK_MetricsAdapter", event.name + " event fired")
    }

    /**
     * Adds five property groups to the shared holder. Each group has its own try block, so a
     * failure in one leaves the others in place. It then logs SCREEN_LAUNCHED, which is queued if
     * metrics are not yet enabled.
     */
    fun logScreenAttributes() {
        val insight = MetricsHolder.metrics

        try {
            val screenInfoJSON = JSONObject()

            val stats = (SdkCore.getInstance().initTracker as InitTracker).stats as InitStats
            val alJSON = appStateName(stats.triggerAppState);
            val aeJSON = appStateName(stats.executionAppState);

            screenInfoJSON.put("SCREEN_INIT_TRIGGER_APP_STATE", alJSON);
            screenInfoJSON.put("SCREEN_INIT_TRIGGER_TIMESTAMP", stats.triggerTimestamp);
            screenInfoJSON.put("SCREEN_INIT_EXECUTION_APP_STATE", aeJSON);
            screenInfoJSON.put("SCREEN_INIT_EXECUTION_TIMESTAMP", stats.executionTimestamp);
            screenInfoJSON.put("SCREEN_INIT_DUPLICATE_INIT_COUNT", stats.duplicateInitCount);

            insight.addProperties(screenInfoJSON);

        } catch (e: Exception) {
            Logger.log("VZBSDK_MetricsAdapter",
                "Exception while adding default attributes", 5, e
            );
        }

        try {
            val screenInfoJSON = JSONObject()

            val friendlyName = Build.MANUFACTURER + " " + Build.MODEL
            val vzbDeviceID = DeviceIdentifier.getDeviceId()

            // The SDK id is made once and saved in preferences so it stays the same across calls,
            // while the session id is new each call. If preferences are unavailable, a fresh SDK
            // id is made each time and not stored.
            var sdkId = PreferenceStore.preferences?.getString("key_screen_sdk_id", null)
            if (sdkId == null) {
                sdkId = UUID.randomUUID().toString()
                PreferenceStore.editor?.putString("key_screen_sdk_id", sdkId)?.commit()
            }
            val appSessionId = UUID.randomUUID().toString()
            val macAddress = "UNKNOWN";
            val serialNumber = "UNKNOWN";

            val stats = (SdkCore.getInstance().initTracker as InitTracker).stats as InitStats;
            val alJSON = appStateName(stats.triggerAppState);
            val aeJSON = appStateName(stats.executionAppState);

            // device identification
            screenInfoJSON.put("distinct_id", vzbDeviceID);

            // session identification
            screenInfoJSON.put("SCREEN_SDK_ID", sdkId);
            screenInfoJSON.put("SCREEN_APP_SESSION_ID", appSessionId);

            screenInfoJSON.put("SCREEN_DEVICE_ID", vzbDeviceID);
            screenInfoJSON.put("SCREEN_FRIENDLY_NAME", friendlyName);
            screenInfoJSON.put("SCREEN_MAC_ADDRESS", macAddress);
            screenInfoJSON.put("SCREEN_SERIAL_NUMBER", serialNumber);

            screenInfoJSON.put("SCREEN_IDFV", DeviceIdentifier.getDeviceId());
            screenInfoJSON.put("SCREEN_INIT_TRIGGER_APP_STATE", alJSON);
            screenInfoJSON.put("SCREEN_INIT_TRIGGER_TIMESTAMP", stats.triggerTimestamp);
            screenInfoJSON.put("SCREEN_INIT_EXECUTION_APP_STATE", aeJSON);

            screenInfoJSON.put("SCREEN_INIT_EXECUTION_TIMESTAMP", stats.executionTimestamp);
            screenInfoJSON.put("SCREEN_INIT_DUPLICATE_INIT_COUNT", stats.duplicateInitCount);

            insight.addProperties(screenInfoJSON);

        } catch (e: Exception) {
            Logger.log("VZBSDK_MetricsAdapter",
                "Exception while adding screen info attributes", 5, e
            );
        }

        try {
            val screenLaunchedByVizbee = JSONObject()

            screenLaunchedByVizbee.put("SCREEN_LAUNCHED_WITH_VIZBEE", launchedWithVizbee);
            screenLaunchedByVizbee.put("SCREEN_VZB_LAUNCH_PARAM",
                    if (launchedWithVizbee) "y" else "NOT_FOUND");

            insight.addProperties(screenLaunchedByVizbee);

        } catch (e: Exception) {
            Logger.log("VZBSDK_MetricsAdapter",
                "Exception while screen launched by Vizbee attributes", 5, e
            )
        }

        try {
            val wifiJSON = JSONObject()

            // Get the wifi details
            val wifiConnected = NetworkInfo.isWifiConnected();
            var ssid = NetworkInfo.getSsid();
            var bssid = NetworkInfo.getBssid();

            wifiJSON.put("WIFI_CONNECTED", wifiConnected);
            // A null or empty SSID or BSSID is reported as UNKNOWN.
            wifiJSON.put("WIFI_SSID", if (ssid.isNullOrEmpty()) "UNKNOWN" else ssid);
            wifiJSON.put("WIFI_BSSID", if (bssid.isNullOrEmpty()) "UNKNOWN" else bssid);

            val internalIP = NetworkInfo.getInternalIp();

            wifiJSON.put("SCREEN_INTERNAL_IP", internalIP);
            wifiJSON.put("INTERNAL_IP_ADDRESS", internalIP)

            insight.addProperties(wifiJSON);

        } catch (e: Exception) {
            Logger.log("VZBSDK_MetricsAdapter",
                "Exception while adding network attributes", 5, e
            );
        }

        try {
            val configJSON = JSONObject()

            val wifiConnected = NetworkInfo.isWifiConnected();
            // The empty defaults make both addresses report UNKNOWN when wifi is off or the store
            // throws ConfigDBException.
            var externalIP: String? = "";
            var externalIPv6: String? = "";

            // Config dependent attributes are only fetched while wifi is connected
            if (wifiConnected) {
                try
                {
                    externalIP = ConfigStore.getInstance().getExternalIp()
                } catch (e: ConfigDBException) {
                    Logger.log("VZBSDK_MetricsAdapter", "ConfigDBException occurred while fetching externalIp ", 5, e)
                }
                try
                {
                    externalIPv6 = ConfigStore.getInstance().getExternalIpv6()
                } catch (e: ConfigDBException) {
                    Logger.log("VZBSDK_MetricsAdapter", "ConfigDBException occurred while fetching externalIp ", 5, e)
                }
            }

            configJSON.put("EXTERNAL_IP_ADDRESS", if (externalIP.isNullOrEmpty()) "UNKNOWN" else externalIP);
            configJSON.put("IPV6_ADDRESS", if (externalIPv6.isNullOrEmpty()) "UNKNOWN" else externalIPv6);


            insight.addProperties(configJSON);

        } catch (e: Exception) {
            Logger.log("VZBSDK_MetricsAdapter",
                "Exception while adding config dependent attributes",
                5,
                e
            );
        }

        logEvent(MetricsEvent.SCREEN_LAUNCHED, JSONObject());
    }
}
