/*
 * Handles the result of an asynchronous command for one named metrics event; the constructor used
 * fixes which of two modes it runs in. In one mode, attributes returned by providers are merged
 * into the event data, which is then passed to the router's track call; the event is still tracked
 * when collection fails. In the other mode, a success reads the router's current destination and
 * routes the same event data twice. Each of those calls gets a URL and a filter read from the
 * destination's metrics config, with an empty filter replaced by ".*". A failure in this mode
 * drops the event with a warning.
 */
package app.metrics

import android.text.TextUtils
import app.config.ConfigManager
import command.CommandError
import command.ResultCallback2
import logging.Logger2
import reporting.NdkCrashReport
import listeners.ListenerConfig
import metrics.MetricsKey
import org.json.JSONObject

/**
 * kind selects the mode: 0 is attribute collection and 1 is routing. Only the two public
 * constructors set it, so no other value reaches the when branches.
 */
class AttributeCallback private constructor(
    private val kind: Int,
    private val eventName: String,
    private val router: NdkCrashReport,
    private val eventData: ListenerConfig
) : ResultCallback2 {

    /**
     * The argument order picks the mode: eventData first gives kind 0, and the overload with
     * eventName first gives kind 1.
     */
    constructor(eventData: ListenerConfig, router: NdkCrashReport, eventName: String) :
        this(0, eventName, router, eventData)

    constructor(eventName: String, router: NdkCrashReport, eventData: ListenerConfig) :
        this(1, eventName, router, eventData)

    override fun onError(error: CommandError) {
        when (this.kind) {
            0 -> {
                Logger2.error(
                    "BaseMetricsImpl",
                    "Failed to collect attributes from providers: " + error.message
                )
                // Tracking goes ahead without provider attributes, so a provider failure does not
                // lose the event.
                router.track(eventName, eventData)
                return
            }
            else -> {
                Logger2.warn("BaseMetricsImpl", "DROPPING event " + eventName)
                return
            }
        }
    }

    override fun onSuccess(o: Any?) {
        when (this.kind) {
            0 -> {
                // A null result counts as no attributes: an empty JSONObject is merged so the
                // event is still tracked. A non-null result that is not a JSONObject makes this
                // cast throw.
                var attributes: JSONObject? = o as JSONObject?
                if (attributes == null) {
                    attributes = JSONObject()
                }
                eventData.addAttributes(attributes)
                router.track(eventName, eventData)
                return
            }
            else -> {
                // If no destination is set, the event is neither routed nor logged.
                val activeDestination = router.destination as ListenerConfig?
                if (activeDestination != null) {
                    val event = eventName
                    val configManager = activeDestination.configManager as ConfigManager

                    // Every config value starts empty. A missing key or an empty string leaves it
                    // empty, and so does a value whose String cast throws; that last case is also
                    // logged.
                    var url = ""
                    try {
                        val obj: String? = configManager.metricsConfig.values["vizbee_url"] as String?
                        if (TextUtils.isEmpty(obj)) {
                            url = ""
                        } else {
                            url = obj ?: ""
                        }
                    } catch (e: Exception) {
                        Logger2.log("MetricsRouter", "Exception thrown when getting vizbee URL", 5, e)
                    }

                    var filter = ""
                    try {
                        val obj2: String? = configManager.metricsConfig.values["vizbee_filter"] as String?
                        if (TextUtils.isEmpty(obj2)) {
                            filter = ""
                        } else {
                            filter = obj2 ?: ""
                        }
                    } catch (e: Exception) {
                        Logger2.log("MetricsRouter", "Exception thrown when getting vizbee filter", 5, e)
                    }

                    // The first route uses the first URL. An empty filter becomes ".*", so a
                    // config with no filter key routes with ".*".
                    activeDestination.routeEvent(event, eventData, url, if (TextUtils.isEmpty(filter)) ".*" else filter)

                    var mxToken = ""
                    try {
                        val tokenValue: String? = configManager.metricsConfig.values["mixpanel_token"] as String?
                        if (TextUtils.isEmpty(tokenValue)) {
                            mxToken = ""
                        } else {
                            mxToken = tokenValue ?: ""
                        }
                    } catch (e: Exception) {
                        Logger2.log("MetricsRouter", "Exception thrown when getting Mixpanel token", 5, e)
                    }

                    // The token is set on eventData only after the first routeEvent call. Of the
                    // two calls in this method, only the second sees the token read here.
                    eventData.setProperty(MetricsKey.token, mxToken)

                    var mxUrl = ""
                    try {
                        val obj3: String? = configManager.metricsConfig.values["mixpanel_url"] as String?
                        if (TextUtils.isEmpty(obj3)) {
                            mxUrl = ""
                        } else {
                            mxUrl = obj3 ?: ""
                        }
                    } catch (e: Exception) {
                        Logger2.log("MetricsRouter", "Exception thrown when getting Mixpanel URL", 5, e)
                    }

                    var mxFilter = ""
                    try {
                        val obj4: String? = configManager.metricsConfig.values["mixpanel_filter"] as String?
                        if (TextUtils.isEmpty(obj4)) {
                            mxFilter = ""
                        } else {
                            mxFilter = obj4 ?: ""
                        }
                    } catch (e: Exception) {
                        Logger2.log("MetricsRouter", "Exception thrown when getting Mixpanel filter", 5, e)
                    }

                    // The same eventData is routed again, with the second URL and filter and the
                    // same default of ".*" for an empty filter.
                    activeDestination.routeEvent(event, eventData, mxUrl, if (!TextUtils.isEmpty(mxFilter)) mxFilter else ".*")
                }
            }
        }
    }
}
