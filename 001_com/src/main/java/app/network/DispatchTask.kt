/*
 * Runs one of several small callbacks and chooses which one by kind, casting source, target and
 * extra to the types that kind expects. A task built with a kind that does not match its argument
 * types fails with ClassCastException when run, not when built. The kinds do these jobs: deliver
 * API call results, forward DRM errors and input-format changes to listeners, run feature work,
 * start emoji font loading, write and read the anonymous ID file as type-length-value entries,
 * hand an intent to a service, schedule a transport event, and update the period queue tracker.
 * Only kind 9 uses scheduleCallback, which only the four-argument constructor sets.
 */
package app.network

import analytics.PlaybackAnalytics
import android.content.Context
import android.content.Intent
import android.util.Pair
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import anonid.AnonymousIdFile
import anonid.InvalidEntriesMessage
import anonid.MismatchMessage
import anonrecord.StoredId
import audio.AudioEventListener
import backends.EventDecorator
import bytes.ByteArrays
import callbacks.UuidCallback
import collect.ImmutableSeq
import collect.ListBuilder
import common.SharedHolder
import config.ConfigBase
import deferred.DeferredAction
import dispatch.AnonymousIdTasks
import dispatch.CallbackRelay
import dispatch.VideoEventRelay
import drm.DrmEventDispatcher
import drm.DrmEventListener
import emoji.FontMetadataLoader
import emoji.LoaderCallbackBridge
import emoji.MetadataLoader
import emojisetup.EmojiConfigs
import feature.FeatureHost
import fileutil.FileChecks
import guard.CriticalSection
import hooks.ScheduleCallback
import logging.InternalLog
import logging.LogTarget
import persistence.FileAccess
import player.DecoderReuse
import player.PeriodQueue
import player.PlayerHandle
import receiver.ThreadedPoolService
import scheduling.EventScheduler
import startup.EmojiLoader
import support.SupportCallbacks
import tasks.PendingLookup
import tlv.ParseStep
import tlv.TlvEntry
import tlv.TlvType
import tlv.TruncatedDataMessage
import tlv.UnknownTypeMessage
import tracking.PeriodQueueTracker
import transport.EventContext
import transport.EventRecord
import deserialization.ModelDeserializer as UuidDecoder
import uuidcodec.UuidEncoder
import video.VideoEventListener
import java.io.IOException
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ThreadPoolExecutor

/**
 * The meaning of source, target and extra depends on kind; run() reads them only through the casts
 * for that kind.
 */
class DispatchTask(
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Builds a kind 3 task: the feature is the source, the key set is the target and the callback
     * is the extra.
     */
    constructor(feature: FeatureHost, featureKeys: Set<*>, callback: Function2<*, *, *>) :
        this(feature, featureKeys, callback, 3)

    /**
     * Builds a kind 9 task. The event is stored as extra; the callback is told how scheduling ended.
     */
    constructor(scheduler: EventScheduler, transportContext: EventContext, callback: ScheduleCallback, event: EventRecord) :
        this(scheduler, transportContext, event, 9) {
        // A secondary constructor body runs after all property initializers, so this value is not
        // reset by the null default below.
        scheduleCallback = callback
    }

    private var scheduleCallback: ScheduleCallback? = null

    override fun run() {
        when (kind) {
            0 -> {
                val inflightRequest = (source as CallbackRelay).call as ExecutorCall
                // The cancel state is read when the task runs, so a call canceled after its
                // response arrived still reports IOException("Canceled") instead of the response.
                val canceled = inflightRequest.delegate.isCanceled()
                val callback = target as ApiCallback
                if (canceled) {
                    callback.onFailure(inflightRequest, IOException("Canceled"))
                } else {
                    callback.onResponse(inflightRequest, extra as ApiResponse)
                }
            }
            1 -> {
                // Kind 1 forwards a stored throwable to onFailure and does not check cancellation.
                val inflightRequest = (source as CallbackRelay).call as ExecutorCall
                (target as ApiCallback).onFailure(inflightRequest, extra as Throwable)
            }
            2 -> {
                val dispatcher = source as DrmEventDispatcher
                // The window index and media period id come from the dispatcher at run time and go
                // out with the error.
                val windowIndex = dispatcher.windowIndex
                val listener = target as DrmEventListener
                val ex = extra as Exception
                listener.onDrmSessionManagerError(windowIndex, dispatcher.mediaPeriodId, ex)
            }
            3 -> {
                val feature = source as FeatureHost
                // When the feature is not initialized, the callback is skipped and nothing is
                // reported.
                if (feature.state.initialized.get()) {
                    val queueThreadExecutor = target as Set<*>
                    // The context is built from the key set, the writer is built from that
                    // context, and both are passed to the callback in that order.
                    val jobWithContext = feature.contextProvider.getContext(queueThreadExecutor)
                    val keyWithProxy = feature.writerFactory.create(jobWithContext)
                    (extra as (Any?, Any?) -> Any?).invoke(jobWithContext, keyWithProxy)
                }
            }
            4 -> {
                val call = source as SharedHolder
                val format = target as Format
                val evaluation = extra as DecoderReuse
                (call.delegate as AudioEventListener).onInputFormatChanged(format, evaluation)
            }
            5 -> {
                val loader = source as EmojiLoader
                val callbacks = target as SupportCallbacks
                val executor = extra as ThreadPoolExecutor
                try {
                    // A missing config turns into a RuntimeException that the catch below reports
                    // through callbacks.onFailed.
                    val uiContainer = EmojiConfigs.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = (uiContainer as Any as ConfigBase).metadataLoader as FontMetadataLoader
                    // The executor is set under the loader's lock before load() runs, so the
                    // loader sees it when loading starts.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    ((uiContainer as Any as ConfigBase).metadataLoader as MetadataLoader).load(LoaderCallbackBridge(callbacks, executor))
                } catch (e: Throwable) {
                    // On any failure the callback is told first, then the executor is shut down
                    // here.
                    callbacks.onFailed(e)
                    executor.shutdown()
                }
            }
            6 -> {
                val idFile = (source as AnonymousIdTasks).writeStore as AnonymousIdFile
                val anonymousId = target as UUID
                val encoder = extra as UuidEncoder
                val storageDir = idFile.storageDir
                val featureName = idFile.featureName
                val file = idFile.pathResolver.resolve(featureName, "anonymous_id_key", storageDir)
                // ByteBuffer writes big-endian, so the version value 0 becomes four zero bytes;
                // with type 0 and length 4 the entry is 10 bytes long.
                val versionBytes = ByteBuffer.allocate(4).putInt(0).array()
                val logger = idFile.logger
                val logTarget = LogTarget.USER
                // Each entry is a 2-byte type, a 4-byte length and the value; an entry may be at most 10485760 bytes (10 MiB).
                val versionEntry: ByteArray?
                if (versionBytes.size != 0) {
                    val valueLength = versionBytes.size
                    val entrySize = 6 + valueLength
                    if (entrySize <= 10485760) {
                        versionEntry = ByteBuffer.allocate(entrySize).putShort(0).putInt(valueLength).put(versionBytes).array()
                    } else {
                        // An entry over the limit is logged with the limit and its size, and it
                        // stays null, which stops the file from being written.
                        SupportCallbacks.log(logger, 4, logTarget, MismatchMessage(10485760, entrySize, 1), null, false, 56)
                        versionEntry = null
                    }
                } else {
                    versionEntry = null
                }
                // For example, a 36-byte UTF-8 key gives an entry of 6 + 36 = 42 bytes with type
                // 1.
                val idBytes = encoder.key(anonymousId).toByteArray(Charsets.UTF_8)
                var idEntry: ByteArray? = null
                // An empty key leaves idEntry null, so nothing is written.
                if (idBytes.size != 0) {
                    val valueLength = idBytes.size
                    val entrySize = 6 + valueLength
                    if (entrySize > 10485760) {
                        SupportCallbacks.log(logger, 4, logTarget, MismatchMessage(10485760, entrySize, 1), null, false, 56)
                    } else {
                        idEntry = ByteBuffer.allocate(entrySize).putShort(1).putInt(valueLength).put(idBytes).array()
                    }
                }
                // The file is written only when both entries were built; the two entries are
                // joined with AnonymousIdFile.SEPARATOR in the order version, then ID.
                if (versionEntry != null && idEntry != null) {
                    val content = ByteArrays.join(listOf(versionEntry, idEntry), AnonymousIdFile.SEPARATOR, ByteArray(0), ByteArray(0), logger)
                    (idFile.fileAccess as FileAccess).write(file, content, false)
                }
            }
            7 -> {
                // Kind 7 reads the ID file and always ends with exactly one callback call, with a
                // UUID or with null.
                val idFile = (source as AnonymousIdTasks).readStore as AnonymousIdFile
                val decoder = target as UuidDecoder
                val lookup = extra as PendingLookup
                val storageDir = idFile.storageDir
                val file = idFile.pathResolver.resolve(idFile.featureName, "anonymous_id_key", storageDir)
                // When the file does not exist, the code goes straight to the null callback at the
                // end.
                val exists = FileChecks.existsSafe(file, idFile.logger)
                val callback = lookup.callback as UuidCallback
                if (exists) {
                    val reader = idFile.fileAccess as SharedHolder
                    val content = (reader.delegate as FileAccess).read(file) as ByteArray
                    val entries = ArrayList<Any?>()
                    var index = 0
                    val logTarget = LogTarget.USER
                    // Reads entries of a 2-byte type, a 4-byte length and the value until the data ends or is malformed.
                    while (true) {
                        if (index >= content.size) {
                            break
                        }
                        // Two bytes for the type must fit inside the content, or parsing stops
                        // after logging TruncatedDataMessage.
                        val typeEnd = index + 2
                        val truncated = TruncatedDataMessage
                        val typeStep: ParseStep?
                        if (typeEnd > content.size) {
                            SupportCallbacks.log(reader.helper as InternalLog, 4, logTarget, truncated, null, false, 56)
                            typeStep = null
                        } else {
                            val rawType = ByteBuffer.wrap(ByteArrays.slice(index, content, typeEnd)).getShort()
                            // The type is looked up by its unsigned value; a value missing from
                            // the map is logged and ends parsing.
                            val type = TlvType.byRawValue.get(rawType.toUShort()) as TlvType?
                            if (type != null) {
                                typeStep = ParseStep(type, typeEnd)
                            } else {
                                val unknownType = UnknownTypeMessage(rawType)
                                SupportCallbacks.log(reader.helper as InternalLog, 4, logTarget, unknownType, null, false, 56)
                                typeStep = null
                            }
                        }
                        val entryStep: ParseStep?
                        if (typeStep != null) {
                            val lengthStart = typeStep.next
                            val valueStart = lengthStart + 4
                            val valueStep: ParseStep?
                            if (valueStart > content.size) {
                                SupportCallbacks.log(reader.helper as InternalLog, 4, logTarget, truncated, null, false, 56)
                                valueStep = null
                            } else {
                                // The four length bytes are read as a signed big-endian int, and
                                // the value runs from valueStart to valueStart plus that length.
                                val valueEnd = ByteBuffer.wrap(ByteArrays.slice(lengthStart, content, valueStart)).getInt() + valueStart
                                val value = ByteArrays.slice(valueStart, content, valueEnd)
                                valueStep = ParseStep(value, valueEnd)
                            }
                            if (valueStep != null) {
                                val entry = TlvEntry(typeStep.value as TlvType, valueStep.value as ByteArray, reader.helper as InternalLog)
                                // The next entry starts right after this value.
                                entryStep = ParseStep(entry, valueStep.next)
                            } else {
                                entryStep = null
                            }
                        } else {
                            entryStep = null
                        }
                        // Malformed data ends the loop; any entries already parsed are still
                        // checked below.
                        if (entryStep == null) {
                            break
                        }
                        entries.add(entryStep.value)
                        index = entryStep.next
                    }
                    val count = entries.size
                    // The file must hold exactly one entry per TlvType constant; any other count
                    // is logged and the callback gets null.
                    val expected = TlvType.values().size
                    if (count != expected) {
                        val mismatch = MismatchMessage(count, expected, 0)
                        SupportCallbacks.log(idFile.logger, 5, logTarget, mismatch, null, false, 56)
                        callback.invoke(null)
                        return
                    }
                    val storedId: StoredId?
                    if ((entries[0] as TlvEntry).type != TlvType.VERSION_CODE || (entries[1] as TlvEntry).type != TlvType.ANONYMOUS_ID) {
                        SupportCallbacks.log(idFile.logger, 5, logTarget, InvalidEntriesMessage, null, false, 56)
                        storedId = null
                    } else {
                        val versionEntry = entries[0] as TlvEntry
                        val idEntry = entries[1] as TlvEntry
                        // The version is decoded as a four-byte int, but only the UUID goes to the
                        // callback.
                        storedId = StoredId(ByteBuffer.wrap(versionEntry.data).getInt(), decoder.parseUuid(String(idEntry.data, Charsets.UTF_8)))
                    }
                    if (storedId == null) {
                        callback.invoke(null)
                        return
                    }
                    callback.invoke(storedId.uuid as UUID)
                    return
                }
                callback.invoke(null)
            }
            8 -> {
                (source as ThreadedPoolService).handleIntent(target as Context, extra as Intent)
            }
            // Kind 9 finds the backend named by the context and schedules the decorated event on
            // it, then tells scheduleCallback null on success or the error on failure.
            9 -> {
                val transportContext = target as EventContext
                val client = transportContext.backendName
                val event = extra as EventRecord
                val service = source as EventScheduler
                val logger = EventScheduler.LOGGER

                // Errors while scheduling are logged as warnings and handed to the callback, not
                // rethrown, so run() returns normally.
                try {
                    val driver = service.backendRegistry.get(client)
                    if (driver == null) {
                        // An unknown backend name is not thrown; it is logged and reported to the
                        // callback as IllegalArgumentException.
                        val message = "Transport backend '$client' is not registered"
                        logger.warning(message)
                        scheduleCallback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decoratedEvent = (driver as Any as EventDecorator).decorate(event)
                        // The decorated event is wrapped in a kind 5 DeferredAction and run
                        // through the service's workGuard before success is reported.
                        val work = DeferredAction(service, transportContext, decoratedEvent, 5)
                        (service.workGuard as Any as CriticalSection).run(work)
                        scheduleCallback?.onSchedule(null)
                    }
                } catch (ex: Exception) {
                    logger.warning("Error scheduling event " + ex.message)
                    scheduleCallback?.onSchedule(ex)
                }
            }
            10 -> {
                val queryParam = source as PeriodQueue
                // Kind 10 builds the queue and copies it into the tracker, replacing the whole
                // previous queue.
                val messageQueue = target as ListBuilder
                val finagleClientContext = messageQueue.build()
                val analytics = queryParam.analytics
                val mediaSourceInfo = analytics.player
                val message = analytics.queueTracker
                message.queue = ImmutableSeq.copyOf(finagleClientContext)
                // With an empty queue, the playing and reading periods keep their previous values.
                if (!finagleClientContext.isEmpty()) {
                    message.playingPeriod = finagleClientContext.get(0) as MediaSource.MediaPeriodId?
                    message.readingPeriod = extra as MediaSource.MediaPeriodId
                }
                // The current period is worked out only while it is still null; after that it
                // stays as it is.
                if ((message.currentPeriod as MediaSource.MediaPeriodId?) == null) {
                    message.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        mediaSourceInfo,
                        message.queue as ImmutableSeq?,
                        message.playingPeriod as MediaSource.MediaPeriodId?,
                        message.period as Timeline.Period?
                    )
                }
                // The tracker's timelines are refreshed from the player's current timeline after
                // each queue update.
                message.updateTimelines(mediaSourceInfo.currentTimeline())
            }
            11 -> {
                val analytics: PlaybackAnalytics = (source as PlayerHandle).core.analytics
                val eventParams = target as Pair<*, *>
                val message = extra as Exception
                // The pair carries the window index first and the media period id second.
                analytics.onDrmSessionManagerError(eventParams.first as Int?, eventParams.second as MediaSource.MediaPeriodId?, message)
            }
            else -> {
                val relay = source as VideoEventRelay
                val format = target as Format
                val clientId = extra as DecoderReuse
                (relay.listener as VideoEventListener).onInputFormatChanged(format, clientId)
            }
        }
    }
}
