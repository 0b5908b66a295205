/** Stand-in for an analytics SDK's client (invented package analytics): a project token, a persisted identity, event metadata, and a worker that the events and identify messages are handed to. */
package analytics

import android.content.SharedPreferences
import android.os.Handler
import android.os.Message
import org.json.JSONObject
import java.util.UUID

open class AnalyticsTracker(
    @JvmField val token: String,
    @JvmField val identity: Identity,
    @JvmField val messages: Messages,
    private val deviceId: String? = null,
) {
    @JvmField
    var disabled = false

    @JvmField
    val metadata = Metadata()

    fun isDisabled(): Boolean = disabled

    fun getDeviceId(): String? = deviceId

    fun hasOptedOut(): Boolean = disabled

    /** Queues an event: what = 1 on the worker. */
    fun track(eventName: String, properties: JSONObject, isAutomatic: Boolean) {
        val message = Message.obtain()
        message.what = 1
        message.obj = JSONObject().put("event", eventName).put("properties", properties)
        messages.worker.send(message)
    }

    /** The distinct id, kept in [prefs] once loaded. */
    class Identity(private val prefs: SharedPreferences) {
        @JvmField var loaded = false
        @JvmField var distinctId: String? = null
        @JvmField var hadPersistedDistinctId = false

        fun load() {
            distinctId = prefs.getString("distinct_id", null)
            hadPersistedDistinctId = distinctId != null
            loaded = true
        }

        fun save() {
            prefs.edit().putString("distinct_id", distinctId).apply()
        }
    }

    /** Numbers each event of one session. */
    class Metadata {
        private val sessionId = UUID.randomUUID().toString()
        private val sessionStart = System.currentTimeMillis() / 1000
        private var eventCount = 0L

        fun build(isPeople: Boolean): JSONObject = JSONObject()
            .put("\$mp_event_id", UUID.randomUUID().toString())
            .put("\$mp_session_id", sessionId)
            .put("\$mp_session_seq_id", if (isPeople) 0 else eventCount++)
            .put("\$mp_session_start_sec", sessionStart)
    }

    /** Hands messages to the worker's handler. */
    class Worker(private val handler: Handler) {
        fun send(message: Message) {
            handler.sendMessage(message)
        }
    }

    class Messages(@JvmField val worker: Worker)

    companion object {
        /** Queues a people update: what = 0 on the worker. */
        @JvmStatic
        fun enqueue(tracker: AnalyticsTracker, properties: JSONObject) {
            val message = Message.obtain()
            message.what = 0
            message.obj = properties
            tracker.messages.worker.send(message)
        }
    }
}
