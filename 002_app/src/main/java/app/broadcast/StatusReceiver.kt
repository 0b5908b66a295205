/*
 * Routes Android broadcasts to one of many handlers, chosen by broadcastReceiverId, and casts the
 * shared additionalData object to whatever type that branch needs. onReceive is the single entry
 * point. Ids 12, 13 and 15 hand off to the private helpers, and every other id is handled inline
 * and returns at once. The id and the runtime type of additionalData must match, because each
 * branch casts without checking and a mismatch throws ClassCastException. Across the branches,
 * incoming intents update bridge focus, keep-alive timers, player timecode and state, overlay
 * visibility, connectivity flags and analytics.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import analytics.AnalyticsTracker
import bridge.BridgePlugin2
import capabilities.CapabilityResolver
import capabilities.ResultHandler
import app.config.ConfigManager
import config.ConfigRunnable
import connectivity.ConnectivityMonitor
import constraints.PowerStateMonitor
import core.NetworkConfigState
import core.ProcessHost
import display.ScreenCallback
import executors.ExecutorHolder
import focus.FocusHelper
import app.bridge.KeepAliveController
import listeners.ConnectivityListener
import logging.Logger2 as AppLogger
import logging.WorkLogger
import logs.EventFactory
import messaging.ConfigurationObserver
import intents.IntentValidator
import model.Direction as IxleLorController_Direction
import model.LogEntry as IxleLorError
import model.PlaybackSpec
import model.PlayerState as PlayerState2
import model.Tracks as TracksInfo
import command.NetworkUtils
import player.BridgeAppStatus
import ixlelor.IxleLorController
import player.EaseLiveFailed
import player.EaseLiveReady
import player.OverlayClosed
import ixlelor.PlayerBridge
import ixlelor.VideoScale
import power.PowerSaveMonitor
import presenter.ScreenPresenter
import requests.EaseLiveBridge_Filter2
import cast.extensions.ConfigListener
import screen.ScreenTask
import tasks.TaskExecutor
import text.StringExtensions
import timers.TimecodeTimer
import player.FocusableView
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.Objects
import java.util.concurrent.Executor

class StatusReceiver(@JvmField val additionalData: Any, @JvmField val broadcastReceiverId: Int) : BroadcastReceiver() {

    /**
     * Reads a boolean config-status extra. If it is true, the method looks inside the full
     * config's "data" object and calls initializeComponents only when that object has isActive set
     * to true. Every other outcome only logs.
     */
    private fun handleConfigStatus(context: Context?, intent: Intent?) {
        var configAvailable = false
        // If the intent, its extras or the key is missing, the method returns silently, without
        // the warning that a false status gets.
        if (intent != null && null != intent!!.getExtras() && intent!!.getExtras()!!.containsKey("tv.vizbee.EXTRA.CONFIG_STATUS")) {
            configAvailable = intent!!.getExtras()!!.getBoolean("tv.vizbee.EXTRA.CONFIG_STATUS")
            // The full config is serialised into this debug log even when the status is false.
            AppLogger.debug("VZBSDK_BaseScreenContr", "Received config status " + configAvailable + " with json " + ConfigManager.getInstance().getFullConfig().toString())

            // The JSONException catch covers getJSONObject and getBoolean, so a "data" value or an
            // isActive value of the wrong JSON type is logged at WARN instead of escaping
            // onReceive.
            try {
                if (configAvailable) {
                    if (ConfigManager.getInstance().getFullConfig().has("data")) {
                        val configObj = ConfigManager.getInstance().getFullConfig().getJSONObject("data")
                        // Example: {"data":{"isActive":true}} initialises components.
                        // {"data":{"isActive":false}}, or "data" without isActive, logs "Screen
                        // disabled".
                        if (configObj.has("isActive") && configObj.getBoolean("isActive")) {
                            AppLogger.debug("VZBSDK_BaseScreenContr", "Screen is enabled, initializing components")

                            (additionalData as ConfigListener).initializeComponents()
                        } else {
                            AppLogger.warn("VZBSDK_BaseScreenContr", "Screen disabled")
                        }
                    } else {
                        AppLogger.warn("VZBSDK_BaseScreenContr", "Config data not available")
                    }
                } else {
                    AppLogger.warn("VZBSDK_BaseScreenContr", "Config fetch failed")
                }
            } catch (ex: JSONException) {
                AppLogger.log("VZBSDK_BaseScreenContr", "JSONException occurred while reading config", Log.WARN, ex)
            }

        }
    }

    /**
     * Acts only on a network-status boolean extra. When the network is up, it always queues
     * ConfigRunnable(0). It then starts a config fetch only if additionalData, read as
     * NetworkConfigState, is not active yet.
     */
    private fun handleNetworkStatus(context: Context?, intent: Intent?) {
        var networkAvailable = false

        if (intent != null && null != intent!!.getExtras() && intent!!.getExtras()!!.containsKey("tv.vizbee.EXTRA.NETWORK_STATUS")) {
            networkAvailable = intent!!.getExtras()!!.getBoolean("tv.vizbee.EXTRA.NETWORK_STATUS")
            // The debug log labels the isActive flag as isConfigFetched; the second block below
            // uses the same flag as its gate.
            AppLogger.debug("VZBSDK_ConfigHandler", "Received network status " + networkAvailable + " isConfigFetched = " + (additionalData as NetworkConfigState).isActive)

            if (networkAvailable) {
                ConfigManager.getInstance()
                AppLogger.debug("d", "In Fetch IPv6 Address")
                // Both blocks lock the ConfigManager class object, so queuing this task and the
                // listener registration below each run under that same monitor.
                synchronized(ConfigManager::class.java) {
                    TaskExecutor.execute(ConfigRunnable(0))
                }
            }

            // A false status, or an already active state, skips the fetch entirely.
            if (networkAvailable && !(additionalData as NetworkConfigState).isActive) {
                AppLogger.info("VZBSDK_ConfigHandler", "Fetching config ...")
                val manager = ConfigManager.getInstance()
                val callback = ScreenTask(additionalData, 2)
                AppLogger.debug("d", "In fetchConfigInfo")
                synchronized(ConfigManager::class.java) {
                    // The ScreenTask callback is added before the initialising check. Every
                    // qualifying broadcast therefore appends another listener, even while a fetch
                    // is already in progress.
                    manager.listeners.add(callback)
                    // Only the caller that finds initialising false sets it, puts the manager in
                    // mode 2 and submits ScreenTask(manager, 1). Later broadcasts only add
                    // listeners.
                    if (!manager.initialising) {
                        manager.initialising = true
                        manager.mode = 2
                        Date().time
                        TaskExecutor.submit(ScreenTask(manager, 1))
                    }
                }
            }
        }

    }

    /**
     * trackerType decides which pair of actions counts: 0 for power and charging, 1 for battery
     * low/okay, and any other value for storage low/ok. Each matching action maps to
     * setState(false) or setState(true). Unlisted actions are ignored, and a null action returns
     * early.
     */
    private fun handleDeviceStatus(context: Context?, intent: Intent) {
        val powerStateMonitor = additionalData as PowerStateMonitor
        // Example: trackerType 1 with BATTERY_LOW calls setState(false), while the same monitor
        // ignores ACTION_POWER_CONNECTED.
        when (powerStateMonitor.trackerType) {
            0 -> {
                if (intent.getAction() == null)
                    return

                WorkLogger.get()

                val intentAction = intent.getAction()
                // Disconnected and discharging both map to false. Charging and connected both map
                // to true.
                when (intentAction) {
                    "android.intent.action.ACTION_POWER_DISCONNECTED" -> powerStateMonitor.setState(false)
                    "android.os.action.DISCHARGING" -> powerStateMonitor.setState(false)
                    "android.os.action.CHARGING" -> powerStateMonitor.setState(true)
                    "android.intent.action.ACTION_POWER_CONNECTED" -> powerStateMonitor.setState(true)
                }
            }
            1 -> {
                if (intent.getAction() == null)
                    return

                WorkLogger.get()

                val intentAction = intent.getAction()
                when (intentAction) {
                    "android.intent.action.BATTERY_LOW" -> powerStateMonitor.setState(false)
                    "android.intent.action.BATTERY_OKAY" -> powerStateMonitor.setState(true)
                }
            }
            else -> {
                if (intent.getAction() == null)
                    return

                WorkLogger.get()

                val intentAction = intent.getAction()
                when (intentAction) {
                    "android.intent.action.DEVICE_STORAGE_LOW" -> powerStateMonitor.setState(false)
                    "android.intent.action.DEVICE_STORAGE_OK" -> powerStateMonitor.setState(true)
                }
            }
        }
    }

    /**
     * Each case returns on its own, so exactly one handler runs per broadcast. The else case takes
     * every id not listed, including negative ones and ids above 16.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Each receiver kind is picked by the id given at construction.
        val broadcastReceiverId = this.broadcastReceiverId
        when (broadcastReceiverId) {
            0 -> {
                (additionalData as ProcessHost).handleBroadcast()
                return
            }

            // Id 1: only intents that IntentValidator accepts for this plugin's instanceId are
            // handled. A null action becomes "" and matches no case.
            1 -> {
                val plugin = additionalData as BridgePlugin2
                val logTag = plugin.tag
                if (IntentValidator.isForInstance(plugin.instanceId, intent)) {

                    val actionIntent = intent.action ?: ""
                    val classTag = plugin.tag
                    val keepAlive: KeepAliveController = plugin.keepAlive
                    when (actionIntent) {
                        "ixlelor.bridge.app.status" -> {
                            // The new status is stored before the focus change, so the catch log
                            // reports the status that caused the failure.
                            plugin.appStatus = intent.getStringExtra("status")
                            try {
                                val view: FocusableView? = plugin.container?.focusableView
                                // "enabled" makes the view focusable. Any other status changes
                                // focus only if the view currently holds it. API 26 and above go
                                // through FocusHelper; older devices use setFocusable(boolean).
                                if (view != null) {
                                    if ("enabled" == plugin.appStatus) {
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            FocusHelper.makeFocusable(view)
                                        } else {
                                            view.setFocusable(true)
                                        }
                                    } else if (view.hasFocus()) {
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            FocusHelper.makeUnfocusable(view)
                                        } else {
                                            view.setFocusable(false)
                                        }
                                        // The view is made unfocusable first and then cleared, so
                                        // the cleared focus is not handed straight back to the
                                        // same view.
                                        view.clearFocus()
                                    }
                                }
                            } catch (e: Throwable) {
                                Log.e(classTag, "Error setting focusable state for status " + plugin.appStatus, e)
                            }
                        }

                        "ixlelor.bridge.error", "ixlelor.view.error", "ixlelor.player.error" -> try {
                            if (intent.hasExtra("error")) {
                                val bridgeError: IxleLorError? = intent.getParcelableExtra("error")
                                if (bridgeError != null) {
                                    // Level 100 cancels the keep-alive timeout before onError
                                    // runs. Errors at other levels leave the timer running.
                                    if (bridgeError.level == 100) {
                                        keepAlive.cancelTimeout()
                                    }
                                    plugin.onError(bridgeError)
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(classTag, "onReceive", e)
                        }

                        "ixlelor.bridge.app.ready" -> {
                            // Re-broadcasts readiness as "ixlelor.ready", the action that receiver
                            // id 10 handles. The instance id is attached only when it is positive,
                            // so 0 or a negative id is sent without the extra.
                            val bridgeIntent = Intent("ixlelor.ready")
                            val bridgeInstanceId = plugin.instanceId
                            if (bridgeInstanceId > 0) {
                                bridgeIntent.putExtra("ixlelor.instanceId", bridgeInstanceId)
                            }
                            IntentValidator.send(plugin.context, bridgeIntent)
                        }

                        "ixlelor.app.unfocus" -> {
                            val direction = intent.getStringExtra("direction")
                            var focusDirection = if (TextUtils.isEmpty(direction)) View.FOCUS_DOWN else when (direction) {
                                "left" -> View.FOCUS_LEFT
                                "right" -> View.FOCUS_RIGHT
                                "up" -> View.FOCUS_UP
                                "down" -> View.FOCUS_DOWN
                                else -> -1
                            }
                            // The direction strings map to the View focus constants FOCUS_LEFT
                            // (17), FOCUS_RIGHT (66), FOCUS_UP (33) and FOCUS_DOWN (130). A
                            // missing or empty direction falls back to down, and an unknown one
                            // skips the focus search.
                            val focusedView: View? = if (focusDirection == -1) null else plugin.container!!.focusableView!!.focusSearch(focusDirection)
                            // Focus moves only when focusSearch finds a neighbour in that
                            // direction. A null result leaves focus where it is.
                            if (focusedView != null) {
                                focusedView.requestFocus(focusDirection)
                            }
                        }

                        "ixlelor.app.focus" -> plugin.messenger.sendMessage("app.focus", "{\"direction\":" + JSONObject.quote(intent.getStringExtra("direction").toString()) + "}")

                        "ixlelor.bridge.config" -> {
                            // The config extra is force-unwrapped. The start URL is the player URL
                            // resolved with the player fallback URL, and a null result skips the
                            // whole player step.
                            val bridgeConfig: PlaybackSpec? = intent.getParcelableExtra("config")
                            val startViewUrl: String? = StringExtensions.resolveUrl(bridgeConfig!!.player.url, bridgeConfig.player.fallbackUrl, false)
                            if (startViewUrl != null) {
                                val player: PlayerBridge? = plugin.player
                                if (player != null) {
                                    // Only an attached player is touched. When it is PLAYING, any
                                    // running timer is cancelled and replaced with a fresh
                                    // TimecodeTimer, so each player keeps at most one timer.
                                    val attached = player.isAttached
                                    if (attached) {
                                        if (attached && !TextUtils.isEmpty(startViewUrl)) {
                                            Log.e(player.tag, "playVideoUrl is not implemented")
                                        }
                                        if (player.state == PlayerState2.PLAYING) {
                                            val timer: CountDownTimer? = player.timer
                                            if (timer != null) {
                                                timer.cancel()
                                                player.timer = null
                                            }
                                            player.timer = TimecodeTimer(player)
                                            (player.timer as CountDownTimer).start()
                                        }
                                    }
                                }
                            }
                            // The view URL is resolved with no fallback and loaded independently
                            // of the player step. Both steps can run for one config.
                            val endViewUrl: String? = StringExtensions.resolveUrl(bridgeConfig.view.url, null, false)
                            if (endViewUrl != null) {
                                plugin.loadUrl(endViewUrl)
                            }
                        }

                        "ixlelor.view.load" -> {
                            // A view load cancels the pending timeout and moves the keep-alive
                            // state to 3, the same state a keepalive ping sets.
                            keepAlive.cancelTimeout()
                            keepAlive.state = 3
                        }

                    }

                }
                return
            }

            // Id 2: both casts refer to the same controller. A keepalive ping sets state 3 and
            // re-arms the check. App-ready only re-arms it. Other actions do nothing.
            2 -> {
                val keepAliveController = additionalData as KeepAliveController
                val keepAliveController2 = additionalData as KeepAliveController
                val keepaliveIntent: String = intent.getAction() ?: ""
                if (keepaliveIntent.equals("ixlelor.bridge.keepalive")) {
                    keepAliveController.state = 3
                    // The timeout is cancelled before message 1 is queued again, after (5 * 60000
                    // / 10) = 30000 ms, which is 30 seconds.
                    keepAliveController.cancelTimeout()
                    (keepAliveController2.handler as KeepAliveHandler).sendEmptyMessageDelayed(1, (5 * 60000 / 10).toLong())
                } else if (keepaliveIntent.equals("ixlelor.bridge.app.ready")) {
                    // Unlike the keepalive case, app-ready leaves the state as it was.
                    keepAliveController.cancelTimeout()
                    (keepAliveController2.handler as KeepAliveHandler).sendEmptyMessageDelayed(1, (5 * 60000 / 10).toLong())
                }
                return
            }

            // Id 3: intents for other player instances are ignored. Any exception inside the
            // branch is turned into an IxleLorError carrying the exception message and sent back
            // as "ixlelor.player.error".
            3 -> {
                val player = additionalData as PlayerBridge
                val playerTag: String? = player.tag
                try {
                    if (IntentValidator.isForInstance(player.instanceId, intent)) {
                        var iiii = -1
                        val intentAction = if (intent.getAction() != null) {
                            intent.getAction()
                        } else {
                            ""
                        }
                        // Each action string becomes a small case code. Unknown actions give -1,
                        // which matches no case below.
                        iiii = when (intentAction) {
                            "ixlelor.bridge.time" -> 2

                            "ixlelor.bridge.ready" -> 0

                            "ixlelor.bridge.speed" -> 3

                            "ixlelor.bridge.stage" -> 4

                            "ixlelor.bridge.state" -> 5

                            "ixlelor.bridge.mute" -> 8

                            "ixlelor.bridge.tracks" -> 6

                            "ixlelor.bridge.volume" -> 7

                            "ixlelor.bridge.videoscale" -> 9

                            "ixlelor.bridge.stage.swipe" -> 10

                            "ixlelor.view.ready" -> 1

                            else -> -1
                        }
                        when (iiii) {
                            // "ixlelor.view.ready" is recognised but deliberately has no effect
                            // here.
                            1 -> {}
                            2 -> {
                                // The default of -1 means a missing extra is ignored, while 0 is
                                // accepted. Example: timecode 12000 stamps lastTimeUpdate with the
                                // current time, stores 12000 and calls onTimeUpdate(12000).
                                val timecode: Long = intent.getLongExtra("timecode", -1)
                                if (timecode >= 0) {
                                    player.lastTimeUpdate = System.currentTimeMillis()
                                    player.timecode = timecode
                                    player.onTimeUpdate(timecode)
                                }
                            }

                            0 -> {
                                // Answers bridge-ready with the player's current state. A null
                                // state throws here and becomes the error event described in the
                                // catch.
                                val playerState: PlayerState2? = player.state
                                val stateReadyIntent = Intent("ixlelor.player.state")
                                stateReadyIntent.putExtra("state", playerState!!.value)
                                player.sendEvent(stateReadyIntent)
                            }

                            3 -> {
                                // A missing speed defaults to 1.0. The value is stored and echoed
                                // back as "ixlelor.player.speed".
                                val speed = intent.getFloatExtra("speed", 1f)
                                player.speed = speed
                                val speedIntent: Intent? = Intent("ixlelor.player.speed")
                                speedIntent!!.putExtra("speed", speed)
                                player.sendEvent(speedIntent)
                            }

                            4 -> {
                                // The controls value is compared but not used; the branch only
                                // logs.
                                val controls: String? = intent.getStringExtra("controls")
                                "visible" == controls
                                Log.e(playerTag, "setControllerVisible is not implemented")
                            }

                            5 -> {
                                // The state string is looked up in the byValue map. An unknown or
                                // null string gives null and leaves the state unchanged, and an
                                // IllegalArgumentException is swallowed.
                                val stateString: String? = intent.getStringExtra("state")
                                try {
                                    val state: PlayerState2? = PlayerState2.byValue.get(stateString)
                                    if (null != state) {
                                        player.updateState(state)
                                    }
                                } catch (e: IllegalArgumentException) {
                                }
                            }

                            6 -> {
                                // Tracks are read, and the log is written only when the extra is
                                // present.
                                val tracksInfo: TracksInfo? = intent.getParcelableExtra("tracks")
                                tracksInfo.toString()
                                if (null != tracksInfo) {
                                    Log.e(playerTag, "setSelectedTracks is not implemented")
                                }
                            }

                            7 -> {
                                // The volume and mute branches read their extras and only log.
                                intent.getIntExtra("volume", 100)
                                Log.e(playerTag, "setVolume is not implemented")
                            }

                            8 -> {
                                intent.getBooleanExtra("mute", false)
                                Log.e(playerTag, "setMute is not implemented")
                            }

                            9 -> {
                                // Defaults are scale 1, pivot 0 and duration 0. The duration is
                                // read as a Long and narrowed with toInt, then negative values are
                                // clamped to 0.
                                var scaleX = intent.getFloatExtra("scaleX", 1f)
                                var scaleY = intent.getFloatExtra("scaleY", 1f)
                                var pivotX = intent.getFloatExtra("pivotX", 0f)
                                var pivotY = intent.getFloatExtra("pivotY", 0f)
                                var duration = intent.getLongExtra("scaleDuration", 0).toInt()
                                if (duration < 0) duration = 0

                                val videoScale = VideoScale(scaleX, scaleY, pivotX, pivotY, duration)

                                val controller: IxleLorController? = player.controller
                                // Exact float comparison. Example: 0.5/0.5 sets targetScale and
                                // updates videoScale. 1.0/1.0 only updates videoScale and keeps
                                // the earlier targetScale.
                                val isDefaultScale = (scaleX == 1.0f && scaleY == 1.0f)
                                if (!isDefaultScale) {
                                    controller!!.targetScale = videoScale
                                }
                                // The controller is force-unwrapped, so a player with no
                                // controller ends in the catch's error event.
                                controller!!.videoScale.update(null, videoScale)
                            }

                            10 -> {
                                // The swipe direction is looked up, but the result is not used.
                                val direction: String? = intent.getStringExtra("direction")
                                IxleLorController_Direction.byValue[direction]
                            }

                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the player branch, including the forced unwraps above, is
                    // reported with these fixed codes and the exception message.
                    val errorCode: Int = 101
                    val errorType: Int = 204
                    val errorSource: Int = 301
                    val errorData = e.message
                    val error = IxleLorError(errorCode, errorType, errorSource, errorData)
                    error.toString()
                    val errorIntent = Intent("ixlelor.player.error")
                    errorIntent.putExtra("error", error)
                    player.sendEvent(errorIntent)
                }
                return
            }

            // Id 4: only bridge-ready matters. It marks the observer ready, drops any pending
            // message, then re-applies the current resource Configuration.
            4 -> {
                val broadcastIntent = if (intent.getAction() != null) intent.getAction() else ""

                if ("ixlelor.bridge.ready" == broadcastIntent) {
                    val configIntent = ((additionalData) as ConfigurationObserver)

                    configIntent.isBridgeReady = true
                    configIntent.pendingMessage = null
                    ConfigurationObserver.applyConfiguration(configIntent, context.getResources().getConfiguration())
                }

                return
            }

            5 -> {
                // isInitialStickyBroadcast is true for the cached sticky intent delivered at
                // registration. Skipping it means refresh runs only for later broadcasts.
                if (!isInitialStickyBroadcast()) {
                    (additionalData as ScreenCallback).refresh()
                }
                return
            }

            6 -> {
                // Id 6: the flag is refreshed from the PowerManager. A null manager leaves the
                // previous value in place.
                val lifecycle = ((additionalData) as PowerSaveMonitor)
                val powerSaveMode: Boolean? = lifecycle.powerManager?.isPowerSaveMode()
                if (powerSaveMode != null) {
                    lifecycle.powerSaveMode = powerSaveMode
                }
                return
            }

            7 -> {
                val network = ((additionalData) as ConnectivityMonitor)
                // The old value is saved before re-checking, so listeners act only on a change of
                // state.
                val isNetworkConnected: Boolean = network.isConnected
                network.isConnected = ConnectivityMonitor.checkConnected(context)

                if (isNetworkConnected != (additionalData as ConnectivityMonitor).isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        val connected = (additionalData as ConnectivityMonitor).isConnected
                    }
                    val monitor = additionalData as ConnectivityMonitor

                    val listener: ConnectivityListener = monitor.listener
                    // Only a change to connected restarts requests, under the lock of the
                    // listener's request manager. A change to disconnected only updates the flag.
                    if (monitor.isConnected) {
                        synchronized((listener.requestManager as com.bumptech.glide.g_2)) {
                            (listener.requestTracker as EaseLiveBridge_Filter2).restartRequests()
                        }
                    }
                }

                return
            }

            8 -> {
                // Id 8: only ACTION_SCREEN_OFF triggers the dismiss. Every other action is
                // ignored.
                if (Intent.ACTION_SCREEN_OFF == intent.action) {
                    (additionalData as androidx.mediarouter.app.g_2).dismiss()
                }
                return
            }

            9 -> {

                // Id 9: every bundle key is copied into the event properties. A key that
                // JSONObject rejects is logged and skipped, and the others are kept.
                var eventProperties = JSONObject()
                val args = intent.getBundleExtra("event_args")
                if (null != args) {
                    for (key in args.keySet()) {
                        try {
                            eventProperties.put(key, args.get(key))
                        } catch (e: JSONException) {
                            EventFactory.logError("MixpanelAPI.AL", "failed to add key \"" + key + "\" to properties for tracking bolts event", e)
                        }
                    }
                }

                // String concatenation turns a missing event_name into "$null" instead of failing.
                val eventName = "$" + intent.getStringExtra("event_name")
                val tracker = additionalData as AnalyticsTracker
                // The event is tracked only when the user has not opted out.
                if (!tracker.hasOptedOut()) {
                    tracker.track(eventName, eventProperties, false)
                }

                return
            }

            10 -> {
                // Id 10: a null action is ignored. Each known action updates the controller's
                // status, overlay or stats flags.
                val action = intent.action
                if (action != null) {
                    val controller = additionalData as IxleLorController
                    when (action) {
                        "ixlelor.error" -> {
                            val error: IxleLorError? = intent.getParcelableExtra("error")
                            // Only level 100 counts as fatal. The reason is a non-blank
                            // description, then error.toString(), then fixed text. Example: a
                            // level-100 error with a blank description is fatal, and its reason is
                            // error.toString().
                            val fatal = error != null && error.level == 100
                            val reason = error?.description?.takeUnless { it.isBlank() }
                                ?: error?.toString()
                                ?: "Unknown IxleLor error"
                            Log.w("IxleLorController", "\u25b7 EASE_LIVE_ERROR fatal=" + fatal + " reason=" + reason)
                            if (fatal) {
                                // A fatal error stops the timeout. It retries only if hasRetried
                                // is false and the accountId check passes. Otherwise it reports,
                                // destroys and clears the bridge, and sets EaseLiveFailed.
                                // Non-fatal errors are only logged.
                                controller.stopTimeout()
                                val retry = !controller.hasRetried && controller.accountId != "00000000-0000-0000-0000-000000000000"
                                if (retry) {
                                    controller.report("sdk_error_retrying: " + reason, null)
                                    IxleLorController.scheduleRetry(controller, reason)
                                } else {
                                    controller.report("sdk_error: " + reason, null)
                                    try {
                                        // Exceptions from destroy are swallowed, so the bridge
                                        // reference is always cleared afterwards.
                                        controller.bridge?.destroy()
                                    } catch (e: Throwable) {
                                    }
                                    controller.bridge = null
                                    controller.setStatus(EaseLiveFailed(reason))
                                }
                            }
                        }

                        "ixlelor.ready" -> {
                            // Readiness stops the pending timeout before publishing EaseLiveReady.
                            controller.stopTimeout()
                            controller.setStatus(EaseLiveReady)
                        }

                        "ixlelor.bridge.message" -> {
                            val jsonString = intent.getStringExtra("jsonString")
                            // Null or blank payloads are skipped. runCatching captures any parse
                            // or handling failure, which is then logged together with the raw
                            // payload.
                            if (jsonString != null && !jsonString.isBlank()) {
                                val failure = runCatching {
                                    var payload = JSONObject(jsonString)
                                    // A missing event gives "", which matches no case. Metadata
                                    // stays null when it is absent or is not an object.
                                    val event = payload.optString("event")
                                    var metadata = payload.optJSONObject("metadata")
                                    if (metadata == null) {
                                        metadata = payload.optJSONObject("metadata")
                                    }
                                    Objects.toString(metadata)
                                    when (event) {
                                        "ui.status" -> {
                                            if (metadata != null) {
                                                // For ui.status, fields come from metadata when it
                                                // exists, and from the top-level payload otherwise.
                                                payload = metadata
                                            }
                                            if (payload.optBoolean("uiReady", false)) {
                                                val uiReady = controller.uiReady
                                                // uiReady only ever flips from false to true here. A
                                                // repeated uiReady does not re-publish.
                                                if (!(uiReady.value as Boolean)) {
                                                    uiReady.update(null, true)
                                                }
                                            }
                                            if (payload.has("isVideoScaled")) {
                                                val scaled = payload.optBoolean("isVideoScaled", false)
                                                val scaleState = controller.videoScale
                                                // When scaled, the stored targetScale is applied if
                                                // one exists and differs. When not scaled, the scale
                                                // is reset to 1/1 with pivot and duration kept.
                                                // Example: 0.5/0.5, pivot (10,20), duration 300
                                                // becomes 1/1, pivot (10,20), duration 300.
                                                if (scaled) {
                                                    val target = controller.targetScale
                                                    if (target != null && scaleState.value != target) {
                                                        scaleState.update(null, target)
                                                    }
                                                } else {
                                                    val current = scaleState.value as VideoScale
                                                    if (current.scaleX != 1.0f || current.scaleY != 1.0f) {
                                                        scaleState.update(null, VideoScale(1.0f, 1.0f, current.pivotX, current.pivotY, current.duration))
                                                    }
                                                }
                                            }
                                            val activeMenu = payload.optString("activeMenu")
                                            // "liveStats" opens stats. "menu" posts OverlayClosed
                                            // only if stats were open. statsOpen itself is not
                                            // reset on this path.
                                            if (activeMenu == "liveStats") {
                                                controller.statsOpen = true
                                            } else if (activeMenu == "menu" && controller.statsOpen) {
                                                controller.overlayEvents.post(OverlayClosed)
                                            }
                                        }

                                        "isOpen" -> {
                                            // This event can only set statsOpen to true, never
                                            // false.
                                            if (metadata != null && metadata.optBoolean("isDataOverlayOpen", false)) {
                                                controller.statsOpen = true
                                            }
                                        }

                                        "overlay.status" -> {
                                            val showing: JSONObject? = metadata?.optJSONObject("showing")
                                            var sidebarShown: Boolean? = null
                                            if (showing != null) {
                                                // Both spellings of the sidebar key are accepted,
                                                // and "liveStatsSideBar" is checked first. If
                                                // neither is present, sidebarShown stays null and
                                                // nothing changes.
                                                if (showing.has("liveStatsSideBar")) {
                                                    sidebarShown = showing.optBoolean("liveStatsSideBar")
                                                } else if (showing.has("liveStatsSidebar")) {
                                                    sidebarShown = showing.optBoolean("liveStatsSidebar")
                                                }
                                            }
                                            when (sidebarShown) {
                                                true -> controller.statsOpen = true
                                                false -> if (controller.statsOpen) {
                                                    controller.overlayEvents.post(OverlayClosed)
                                                }
                                                null -> {}
                                            }
                                        }

                                        "isDataOverlayOpen" -> {
                                            // A missing metadata object or key counts as open,
                                            // because the default is true. Only an explicit false
                                            // can post OverlayClosed.
                                            if (metadata?.optBoolean("isDataOverlayOpen", true) ?: true) {
                                                controller.statsOpen = true
                                            } else if (controller.statsOpen) {
                                                controller.overlayEvents.post(OverlayClosed)
                                            }
                                        }
                                    }
                                }.exceptionOrNull()
                                if (failure != null) {
                                    Log.w("IxleLorController", "Failed to parse BRIDGE_MESSAGE payload=" + jsonString, failure)
                                }
                            }
                        }

                        "ixlelor.bridge.app.status" -> {
                            val status = intent.getStringExtra("status")
                            // "disabled" removes the overlay from layout, destroys and clears the
                            // bridge and stops the timeout. "hidden" keeps the bridge and the
                            // layout space. Unknown statuses are ignored.
                            when (status) {
                                "disabled" -> {
                                    controller.appStatus.update(null, BridgeAppStatus.DISABLED)
                                    val overlay: View? = controller.overlayView
                                    if (overlay != null) {
                                        overlay.setVisibility(View.GONE)
                                    }
                                    try {
                                        controller.bridge?.destroy()
                                    } catch (e: Throwable) {
                                    }
                                    controller.bridge = null
                                    controller.stopTimeout()
                                }

                                "hidden" -> {
                                    // INVISIBLE keeps the overlay's layout space, unlike GONE in
                                    // the disabled case.
                                    controller.appStatus.update(null, BridgeAppStatus.HIDDEN)
                                    val overlay: View? = controller.overlayView
                                    if (overlay != null) {
                                        overlay.setVisibility(View.INVISIBLE)
                                    }
                                }

                                "enabled" -> {
                                    controller.appStatus.update(null, BridgeAppStatus.ENABLED)
                                    val overlay: View? = controller.overlayView
                                    if (overlay != null) {
                                        overlay.setVisibility(View.VISIBLE)
                                    }
                                }
                            }
                        }
                    }
                }
                return
            }

            11 -> {
                // Id 11: notifyStateChanged fires only when isActive actually flips. A repeated
                // broadcast in the same state is logged as a duplicate and ignored.
                AppLogger.debug("VZBSDK_NetworkManager", "Received Broadcast status")
                val connected = NetworkUtils.isWifiOrLanConnected()
                val networkState = additionalData as NetworkConfigState
                if (connected) {
                    AppLogger.debug("VZBSDK_NetworkManager", "initOnWiFiOrLANConnected")
                    if (networkState.isActive) {
                        AppLogger.debug("VZBSDK_NetworkManager", "Ignore duplicate network callbacks")
                    } else {
                        networkState.isActive = true
                        networkState.notifyStateChanged()
                    }
                } else {
                    AppLogger.debug("VZBSDK_NetworkManager", "uninitOnWiFiOrLANDisconnected")
                    if (!networkState.isActive) {
                        AppLogger.debug("VZBSDK_NetworkManager", "Ignore duplicate network callbacks")
                    } else {
                        networkState.isActive = false
                        networkState.notifyStateChanged()
                    }
                }
                return
            }

            12 -> {
                handleConfigStatus(context, intent)
                return
            }

            13 -> {
                handleNetworkStatus(context, intent)
                return
            }

            15 -> {
                // The intent parameter is declared non-null, so the forced unwrap never throws
                // here.
                handleDeviceStatus(context, intent!!)
                return
            }

            // The order of cases in the when has no effect; id 14 only cancels the presenter.
            14 -> {
                (additionalData as ScreenPresenter).onCancel()
                return
            }

            16 -> {
                // Id 16: a task built with code 23, this receiver and the context runs on the
                // holder's executor instead of inline.
                val executor = additionalData as ExecutorHolder
                (executor.executor as Executor).execute(androidx.credentials.playservices.controllers.identityauth.getsigninintent.c_2(23, this, context))
                return
            }


            else -> {
                // Sticky replays are skipped. Otherwise CapabilityResolver builds a result from
                // the intent plus the handler's settings and routing, and hands it to onResult.
                if (!isInitialStickyBroadcast()) {
                    val connectionResult = additionalData as ResultHandler
                    connectionResult.onResult(CapabilityResolver.resolve(context, intent, connectionResult.settings, connectionResult.routing))
                }
                return
            }
        }
    }
}
