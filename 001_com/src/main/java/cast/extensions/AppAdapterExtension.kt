/*
 * Routes receiver-client calls through one of three behaviours chosen by an integer type that is
 * fixed at construction. Type 0 keeps the app adapter, wraps request callbacks and handles
 * start-video messages. Type 1 keeps the player adapter and drives playback from sync messages.
 * Type 2 only wraps request callbacks. Each override also calls the superclass, so base handling
 * still runs and the type only adds to it. The adapter field is shared state: setAppAdapter or
 * setPlayerAdapter must run before onSyncMessage, or the adapter-dependent steps are skipped and
 * the messages are only logged.
 */
package cast.extensions

import adapters.AppAdapter
import adapters.PendingStart
import adapters.PlaybackSession
import adapters.PlaybackSessions
import android.content.Context
import android.util.Log
import callbacks.AfCallbackWrapper
import callbacks.AppCallbackWrapper
import wrappers.VideoInfoWrapper as MessageConverter
import wrappers.VideoInfoWrapper as MessageWrapper
import launcher.VideoLauncher
import logging.Logger2 as Logger
import messages.Message
import messages.TrackInfo
import video.VideoInfo
import messages.PauseMessage
import messages.PlayMessage
import messages.SeekMessage
import messages.SetActiveTracksMessage
import messages.SkipNextMessage
import messages.SkipPrevMessage
import messages.StartVideoMessage
import messages.StopMessage
import playback.VideoPlayer
import model.ComponentInfo
import player.PlayerAdapter

/**
 * Receiver client whose behaviour depends on [type]: it keeps the app adapter,
 * keeps the player adapter, or only wraps request callbacks.
 */
class AppAdapterExtension : ForwardingSyncReceiverClient {
  /**
   * Holds an AppAdapter for type 0 or a PlayerAdapter for type 1, and onSyncMessage casts it back
   * to that type. It stays null for other types, and resetPlayerAdapter clears it for type 1.
   */
  var adapter: Any? = null
  /**
   * One of the ADAPTER_EXTENSION_ constants; any other value makes every override just delegate to
   * the superclass.
   */
  val type: Int

  constructor(
      applicationContext: Context?,
      defaultCastReceiverContextOptions: BaseSyncReceiverClient,
      type: Int
  ) : super(applicationContext, defaultCastReceiverContextOptions) {
    this.type = type
  }

  /**
   * Only type 0 records the adapter; the superclass receives it for every type.
   */
  override fun setAppAdapter(appAdapter: AppAdapter) {
    when (type) {
      ADAPTER_EXTENSION_APP_ADAPTER -> {
        Logger.debug(
            "VZBSDK_AppAdapterExtension",
            "SET_APP_ADAPTER called with adapter = " + appAdapter
        )
        adapter = appAdapter
        super.setAppAdapter(appAdapter)
      }
      else -> super.setAppAdapter(appAdapter)
    }
  }

  /**
   * Types 2 and 0 wrap the callback with this client and false before the base handling, while
   * type 1 and unknown types pass it through unchanged.
   */
  override fun handleRequest(
      namespace: ComponentInfo,
      callback: ConnectCallback
  ) {
    when (type) {
      ADAPTER_EXTENSION_AF_ADAPTER -> super.handleRequest(namespace, AfCallbackWrapper(this, callback, false))
      ADAPTER_EXTENSION_APP_ADAPTER -> super.handleRequest(namespace, AppCallbackWrapper(this, callback, false))
      else -> super.handleRequest(namespace, callback)
    }
  }

  public override fun setPlayerAdapter(
      afAdapter: VideoInfo,
      playerAdapter: PlayerAdapter
  ) {
    when (type) {
      ADAPTER_EXTENSION_PLAYER_ADAPTER -> {
        Logger.debug(
            "VZBSDK_BaseSyncReceiverClient",
            "SET_PLAYER_ADAPTER called with adapter = $playerAdapter"
        )
        adapter = playerAdapter
        super.setPlayerAdapter(afAdapter, playerAdapter)
      }
      else -> super.setPlayerAdapter(afAdapter, playerAdapter)
    }
  }

  /**
   * Once adapter is cleared, later PLAY, PAUSE, SEEK, STOP and track messages find no player and
   * are only logged, until setPlayerAdapter runs again.
   */
  public override fun resetPlayerAdapter(shouldClearVideo: Boolean) {
    when (type) {
      ADAPTER_EXTENSION_PLAYER_ADAPTER -> {
        Logger.debug(
            "VZBSDK_BaseSyncReceiverClient",
            "RESET_PLAYER_ADAPTER called with shouldClearVideo $shouldClearVideo"
        )
        adapter = null
        super.resetPlayerAdapter(shouldClearVideo)
      }
      else -> super.resetPlayerAdapter(shouldClearVideo)
    }
  }

  override fun onSyncMessage(message: Message) {
    // Base handling runs first for every message, so the branches below act after it.
    super.onSyncMessage(message)
    when (type) {
      ADAPTER_EXTENSION_APP_ADAPTER -> {
        // Compares exact classes, so a subclass of StartVideoMessage would not match this branch;
        // the same holds for the player branches below.
        if (message.javaClass == StartVideoMessage::class.java) {
          val startMessage = message as StartVideoMessage
          val video = (MessageWrapper(startMessage, 10) as MessageConverter).toVideoInfo()

          (adapter as AppAdapter?)?.let { adapt ->
            Logger.verbose(TAG, "Invoked onStart with video = ${video.summary()} at position ${startMessage.position}")
            Log.i("BallyVizbeeAppAdapter", "onStart guid=${video.guid} positionMs=${startMessage.position}")
            // If the app is not ready, the request is stored on the adapter as a PendingStart,
            // overwriting any request stored earlier.
            val ready = adapt.appHolder.app
            if (ready != null) {
              (ready.launcher as VideoLauncher).startVideo(video, startMessage.position)
            } else {
              Log.i("BallyVizbeeAppAdapter", "onStart: app not ready, queuing request")
              adapt.pendingStart = PendingStart(video, startMessage.position)
            }
          }

          MetricsAdapter.getInstance().cipherSuites = video.guid

          Logger.info("VZBSDK_AppAdapterExtension", "Received START_VIDEO message " + MessageWrapper(startMessage, 10))
        }
      }
      ADAPTER_EXTENSION_PLAYER_ADAPTER -> {
        if (message.javaClass == PlayMessage::class.java) {
          val onPlayMessage = message as PlayMessage
          (adapter as PlayerAdapter?)?.let {
            (it.player as VideoPlayer).play()
          }
          Logger.debug(
              "VZBSDK_BaseSyncReceiverClient",
              "PLAY called " + MessageWrapper(onPlayMessage, 10)
          )
        } else if (message.javaClass == PauseMessage::class.java) {
          val onPauseMessage = message as PauseMessage
          (adapter as PlayerAdapter?)?.let {
            (it.player as VideoPlayer).pause()
          }
          Logger.debug(
              "VZBSDK_BaseSyncReceiverClient",
              "PAUSE called " + MessageWrapper(onPauseMessage, 10)
          )
        } else if (message.javaClass == SeekMessage::class.java) {
          val onSeekMessage = message as SeekMessage
          // The player takes the position divided by 1000.0, so a position of 90000 is passed as
          // 90.0.
          val positionMs = onSeekMessage.position
          (adapter as PlayerAdapter?)?.let {
            (it.player as VideoPlayer).seekTo(positionMs / 1000.0)
          }
          Logger.debug(
              "VZBSDK_BaseSyncReceiverClient",
              "SEEK called " + MessageWrapper(onSeekMessage, 10) + " with position " + positionMs
          )
        } else if (message.javaClass == SkipNextMessage::class.java) {
          // Skip next and skip previous are only logged; no player call is made for them.
          val onSkipNextMessage = message as SkipNextMessage
          Logger.debug(
              "VZBSDK_BaseSyncReceiverClient",
              "SKIP NEXT called " + MessageWrapper(onSkipNextMessage, 10)
          )
        } else if (message.javaClass == SkipPrevMessage::class.java) {
          val onSkipPrevMessage = message as SkipPrevMessage
          Logger.debug(
              "VZBSDK_BaseSyncReceiverClient",
              "SKIP PREV called " + MessageWrapper(onSkipPrevMessage, 10)
          )
        } else if (message.javaClass == StopMessage::class.java) {
          // The reason is only logged. When a player adapter is present, the current playback
          // session is stopped first, and then the adapter's onStop callback is invoked if one is
          // set.
          val onStopMessage = message as StopMessage
          val reason = onStopMessage.value
          if (reason == "stop_implicit") {
          } else if (reason == "stop_by_user") {
          }
          (adapter as PlayerAdapter?)?.let {
            (PlaybackSessions.current.value as PlaybackSession).stop()
            (it.onStop as (() -> Any?)?)?.invoke()
          }
          Logger.debug(
              "VZBSDK_BaseSyncReceiverClient",
              "STOP called " + MessageWrapper(onStopMessage, 10) + " with reason " + reason
          )
        } else if (message.javaClass == SetActiveTracksMessage::class.java) {
          val onSetActiveTracksMessage = message as SetActiveTracksMessage
          // Only track type 1 is handled; any other track type is dropped without a log line.
          if (onSetActiveTracksMessage.trackType == 1) {
            val metaData = MessageWrapper(onSetActiveTracksMessage, 10)
            val audioJson = onSetActiveTracksMessage.tracks
            // A null tracks value leaves audios null instead of being parsed.
            val audios = audioJson?.let { MessageConverter.toTrackInfoList(it) }
            (adapter as PlayerAdapter?)?.let {
              // With a player adapter set, a null or empty list throws NullPointerException;
              // otherwise only the first track is logged.
              if (audios == null || audios.size <= 0) {
                throw NullPointerException("activeTrackInfo")
              }
              Log.i("BallyPlayerAdapter", "onSelectActiveTrackInfo: ${audios[0] as TrackInfo}")
            }
            Logger.debug(
                "VZBSDK_BaseSyncReceiverClient",
                "SET ACTIVE TRACKS called $metaData tracks $audios"
            )
          }
        }
      }
    }
  }

  companion object {
    const val ADAPTER_EXTENSION_APP_ADAPTER = 0
    const val ADAPTER_EXTENSION_PLAYER_ADAPTER = 1
    const val ADAPTER_EXTENSION_AF_ADAPTER = 2

    private val TAG = "VZBSDK_AppAdapter"
  }
}
