/*
 * Wraps one ExoPlayer as a content player. setSource plays only the first typed source: it maps
 * the source's type to a Media3 MIME type, builds an HLS or default media source, and prepares it
 * unless preload is NONE. ExoPlayer reports back through the Player.Listener methods, which keep
 * the seeking flag, the played range, the track snapshot and the text track list current, and turn
 * state changes into dispatched player events. Text, image, ID3 and timecode track groups appear
 * as text tracks in one list, keyed by their TrackGroup; clear() empties all of them on a new
 * source, on reset and on invalidation.
 */
package com.valsafen.android.internal.player.media3

import android.content.Context
import android.view.Surface
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.valsafen.android.api.Integration
import com.valsafen.android.api.IntegrationType
import com.valsafen.android.api.ValsaFenConfig
import com.valsafen.android.api.abr.Abr
import com.valsafen.android.api.error.ValsaFenException
import com.valsafen.android.api.event.Event
import com.valsafen.android.api.event.player.PlayerEvent
import com.valsafen.android.api.hesp.HespApi
import com.valsafen.android.api.latency.LatencyManager
import com.valsafen.android.api.metrics.Metrics
import com.valsafen.android.api.player.AspectRatio
import com.valsafen.android.api.player.PreloadType
import com.valsafen.android.api.player.ReadyState
import com.valsafen.android.api.player.RenderingTarget
import com.valsafen.android.api.player.track.mediatrack.MediaTrack
import com.valsafen.android.api.player.track.mediatrack.MediaTrackList
import com.valsafen.android.api.player.track.mediatrack.quality.QualityList
import com.valsafen.android.api.player.track.mediatrack.quality.VideoQuality
import com.valsafen.android.api.player.track.texttrack.TextTrackKind
import com.valsafen.android.api.player.track.texttrack.TextTrackListEventTypes
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.api.player.track.texttrack.TextTrackList
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.api.source.TypedSource
import com.valsafen.android.api.timerange.TimeRanges
import com.valsafen.android.internal.event.EventDispatcher
import com.valsafen.android.internal.event.player.EndedEventImpl
import com.valsafen.android.internal.event.player.ErrorEventImpl
import com.valsafen.android.internal.event.player.PauseEventImpl
import com.valsafen.android.internal.event.player.PlayEventImpl
import com.valsafen.android.internal.event.player.PlayingEventImpl
import com.valsafen.android.internal.event.player.SeekingEventImpl
import com.valsafen.android.internal.event.player.SourceChangeEventImpl
import com.valsafen.android.internal.hls.WrappingHlsExtractorFactory
import com.valsafen.android.internal.metrics.ExoPlayerMetricsCollector
import com.valsafen.android.internal.player.ContentPlayer
import com.valsafen.android.internal.player.ContentPlayerFactory
import com.valsafen.android.internal.player.track.TrackUidGenerator
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl
import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCue
import com.valsafen.android.internal.player.track.texttrack.list.TextTrackList as TextTrackListImpl
import com.valsafen.android.internal.render.TIMECODE_MIME_TYPE
import com.valsafen.android.internal.render.TheoRendererFactory
import com.valsafen.android.internal.text.TextMetadataDecoder
import com.valsafen.android.internal.track.ExoThumbnailTrackAdapter
import com.valsafen.android.internal.track.Id3TrackAdapter
import com.valsafen.android.internal.track.MetadataTrackAdapter
import com.valsafen.android.internal.track.TimecodeTrackAdapter
import com.valsafen.android.internal.util.ResultCallback
import com.valsafen.android.internal.view.RenderingSurfaceController
import org.json.JSONObject
import java.util.Date

/**
 * The content player over Media3's ExoPlayer: plays the first stream of a source, reports the
 * player events, and tells the views the video size and when the first frame shows (the shutter,
 * with the poster, covers the view until then). Its renderers put captions on screen and hand the
 * text, thumbnail, ID3 and timecode tracks their cues; its metrics count frames and bytes.
 */
class Media3Player internal constructor(
    context: Context,
    private val viewsHolder: RenderingSurfaceController?,
) : EventDispatcher<PlayerEvent<*>>(), ContentPlayer, Player.Listener {

    /**
     * This object is the listener from the start, so every callback below comes from this one
     * ExoPlayer; destroy removes the listener before releasing the player.
     */
    private val exoPlayer: ExoPlayer =
        ExoPlayer.Builder(context, TheoRendererFactory(context)).build().also { it.addListener(this) }
    /**
     * Reset on every clear() and destroyed once in destroy(); the metrics property exposes it.
     */
    private val metricsCollector = ExoPlayerMetricsCollector(exoPlayer)
    /**
     * Shared by the HLS and the default media source factories in setSource.
     */
    private val dataSourceFactory = DefaultDataSource.Factory(context)
    private val textTrackList = TextTrackListImpl(supportsDispatch = true)
    /**
     * Keyed by Media3 TrackGroup, so a group that survives a tracks change keeps its track and
     * mode, and only the groups that vanish are removed in updateTextTracks.
     */
    private val textTracksByGroup = mutableMapOf<TrackGroup, TextTrackImpl>()
    /**
     * Holds the image groups among the keys of textTracksByGroup; each adapter is destroyed when
     * its group goes.
     */
    private val thumbnailAdapters = mutableMapOf<TrackGroup, ExoThumbnailTrackAdapter>()
    /**
     * Holds the ID3 and timecode groups; every onMetadata call reaches each of these adapters.
     */
    private val metadataAdapters = mutableMapOf<TrackGroup, MetadataTrackAdapter<*>>()
    /**
     * Set only in destroy and never cleared; it keeps later calls away from the released
     * ExoPlayer.
     */
    private var released = false
    /**
     * Once invalidatePlayer sets it, nothing shown clears it, and setSource then returns at once.
     */
    private var invalid = false
    /**
     * Read by getError; reset clears it, and a playback error or invalidation sets it.
     */
    private var error: ValsaFenException? = null
    /**
     * True from a currentTime seek until onPlaybackStateChanged reports a state other than
     * BUFFERING.
     */
    private var seeking = false
    /**
     * The furthest position in seconds recorded when isPlaying changes; it only grows until
     * clear().
     */
    private var playedUntil = 0.0
    /**
     * The level to restore on unmute; the volume setter updates it even while muted.
     */
    private var unmutedVolume = 1.0
    /**
     * The last onTracksChanged snapshot, read by audioTracks and videoTracks.
     */
    private var tracks = Tracks.EMPTY

    override var source: SourceDescription? = null
        private set

    override var surface: Surface? = null
        set(value) {
            field = value
            // The surface is always stored, but it is handed to ExoPlayer only while the player
            // has not been released.
            if (!released) exoPlayer.setVideoSurface(value)
        }

    override var aspectRatio: AspectRatio = AspectRatio.FIT

    /**
     * Only metrics are provided; ABR, HESP and latency control are always null here.
     */
    override val abr: Abr? get() = null
    override val hespApi: HespApi? get() = null
    override val latencyManager: LatencyManager? get() = null
    override val metrics: Metrics? get() = metricsCollector

    /**
     * A fresh list is built from the tracks snapshot on each read, so a list held by a caller does
     * not follow later track changes.
     */
    override val audioTracks: MediaTrackList get() = Media3MediaTracks(groups(C.TRACK_TYPE_AUDIO))
    override val videoTracks: MediaTrackList get() = Media3MediaTracks(groups(C.TRACK_TYPE_VIDEO))
    override val textTracks: TextTrackList get() = textTrackList

    /**
     * One range from zero to the buffered position in seconds, e.g. a bufferedPosition of 12500 ms
     * gives 0.0..12.5; the range is empty while there is no source.
     */
    override val buffered: TimeRanges
        get() = TimeRanges(if (source == null) emptyList() else listOf(0.0..exoPlayer.bufferedPosition / 1000.0))

    /**
     * Empty until a position above zero has been recorded in onIsPlayingChanged.
     */
    override val played: TimeRanges
        get() = TimeRanges(if (playedUntil > 0) listOf(0.0..playedUntil) else emptyList())

    /**
     * The whole duration is seekable once it is known; the range is empty while duration is NaN.
     */
    override val seekable: TimeRanges
        get() = TimeRanges(if (duration.isNaN()) emptyList() else listOf(0.0..duration))

    /**
     * Wall-clock time of the position: the window's epoch start in ms plus the position in ms;
     * null when the timeline is empty or the window has no start time.
     */
    override var currentProgramDateTime: Date?
        get() = windowStartMs()?.let { Date(it + exoPlayer.currentPosition) }
        set(value) {
            val start = windowStartMs()
            // Turns a date into a seek, e.g. a window start of 1,000,000 ms and a date at
            // 1,030,000 ms give currentTime 30.0; a null date or an unknown window start is
            // ignored.
            if (value != null && start != null) currentTime = (value.time - start) / 1000.0
        }

    override var currentTime: Double
        get() = exoPlayer.currentPosition / 1000.0
        set(value) {
            // The flag stays true until onPlaybackStateChanged sees a state other than BUFFERING.
            seeking = true
            // Seconds become milliseconds by truncation, e.g. 12.3456 seeks to 12345 ms.
            exoPlayer.seekTo((value * 1000).toLong())
            dispatchEvent(SeekingEventImpl(Date(), value))
        }

    override val duration: Double
        get() = exoPlayer.duration.let { if (it == C.TIME_UNSET) Double.NaN else it / 1000.0 }

    override var playbackRate: Double
        get() = exoPlayer.playbackParameters.speed.toDouble()
        set(value) = exoPlayer.setPlaybackSpeed(value.toFloat())

    override var preload: PreloadType = PreloadType.AUTO

    override val readyState: ReadyState
        get() = when (exoPlayer.playbackState) {
            Player.STATE_READY -> ReadyState.HAVE_ENOUGH_DATA
            // An ended stream still has its last frame, so it maps to HAVE_CURRENT_DATA and not
            // HAVE_NOTHING.
            Player.STATE_ENDED -> ReadyState.HAVE_CURRENT_DATA
            // While buffering, metadata counts as loaded only once the duration is known.
            Player.STATE_BUFFERING -> if (duration.isNaN()) ReadyState.HAVE_NOTHING else ReadyState.HAVE_METADATA
            else -> ReadyState.HAVE_NOTHING
        }

    override val videoWidth: Int get() = exoPlayer.videoSize.width
    override val videoHeight: Int get() = exoPlayer.videoSize.height

    override var volume: Double
        get() = if (isMuted) unmutedVolume else exoPlayer.volume.toDouble()
        set(value) {
            unmutedVolume = value
            // A level set while muted is only remembered, and the isMuted setter applies it on
            // unmute.
            if (!isMuted) exoPlayer.volume = value.toFloat()
        }

    override var isMuted: Boolean = false
        set(value) {
            field = value
            // Muting writes 0 to ExoPlayer; unmuting restores unmutedVolume, so the level is kept
            // across a mute.
            exoPlayer.volume = if (value) 0f else unmutedVolume.toFloat()
        }

    override val isEnded: Boolean get() = exoPlayer.playbackState == Player.STATE_ENDED
    /**
     * Based on play intent, so a player that is buffering after play() does not count as paused.
     */
    override val isPaused: Boolean get() = !exoPlayer.playWhenReady
    override val isSeeking: Boolean get() = seeking

    /**
     * An empty string when there is no error.
     */
    override fun getError(): String = error?.message.orEmpty()

    override fun play() {
        // After destroy the released ExoPlayer is left untouched.
        if (released) return
        // With preload NONE the source is only loaded on play.
        if (source != null && exoPlayer.playbackState == Player.STATE_IDLE) exoPlayer.prepare()
        // The play event follows only a change of intent, so a repeated play() dispatches nothing;
        // the playing event comes later from onIsPlayingChanged.
        if (!exoPlayer.playWhenReady) {
            exoPlayer.play()
            dispatchEvent(PlayEventImpl(Date()))
        }
    }

    override fun pause() {
        if (released) return
        // As in play(), only a real change of intent pauses and dispatches the pause event.
        if (exoPlayer.playWhenReady) {
            exoPlayer.pause()
            dispatchEvent(PauseEventImpl(Date()))
        }
    }

    override fun setSource(source: SourceDescription?, config: ValsaFenConfig, callback: ResultCallback<Void>?) {
        if (invalid || released) return
        // Drops the previous source's tracks, played range, metrics and seeking flag, so two
        // sources never mix; the source field is set only after this.
        clear()
        this.source = source
        // Only the first typed source plays. A null description or an empty list leaves the player
        // cleared, but the source change event and the callback still follow.
        val first = source?.sources?.firstOrNull()
        if (first != null) {
            // The shutter covers the view until onRenderedFirstFrame removes it.
            viewsHolder?.addShutter()
            exoPlayer.setMediaSource(first.toMediaItem().let {
                // HLS gets an HlsMediaSource with the wrapping extractor factory; DASH and every
                // other or unknown type go through the default factory.
                if (it.localConfiguration?.mimeType == MimeTypes.APPLICATION_M3U8) {
                    HlsMediaSource.Factory(dataSourceFactory).setExtractorFactory(WrappingHlsExtractorFactory()).createMediaSource(it)
                } else {
                    DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(it)
                }
            })
            // With preload NONE the source stays idle here, and play() prepares it later.
            if (preload != PreloadType.NONE) exoPlayer.prepare()
        }
        // Dispatched for a null source too, after the media source is set.
        dispatchEvent(SourceChangeEventImpl(Date(), source))
        // Called back at once, on the calling thread, with a null result.
        callback?.onResult(null)
    }

    override fun setRenderingTarget(renderingTarget: RenderingTarget) = Unit

    override fun addIntegration(integration: Integration) = Unit

    override fun removeIntegration(integration: Integration) = Unit

    override fun getIntegration(integrationType: IntegrationType): Integration? = null

    override fun invalidatePlayer(error: ValsaFenException) {
        // invalid is set before the event, so a setSource from an error listener is refused;
        // clear() runs only if the player is not released; the error is stored first, so getError
        // already returns it inside the handler.
        invalid = true
        if (!released) clear()
        this.error = error
        dispatchEvent(ErrorEventImpl(Date(), error))
    }

    override fun isInvalid(): Boolean = invalid

    override fun reset(callback: ResultCallback<Void>?) {
        // Clears the error, but invalid and the event listeners stay as they are.
        if (!released) clear()
        error = null
        callback?.onResult(null)
    }

    override fun destroy(detachOnly: Boolean, callback: ResultCallback<Void>?) {
        // Only the first destroy releases anything; a later call only drops listeners and calls
        // back. Removing the listener first keeps any later ExoPlayer callback from reaching this
        // object.
        if (!released) {
            released = true
            exoPlayer.removeListener(this)
            metricsCollector.destroy()
            clearTextTracks()
            exoPlayer.release()
        }
        // Runs on every call, so listeners are dropped even when the player was already released.
        removeAllEventListeners()
        callback?.onResult(null)
    }

    private fun clear() {
        // Stops ExoPlayer and empties it before the per-source fields are reset.
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        source = null
        seeking = false
        playedUntil = 0.0
        metricsCollector.reset()
        clearTextTracks()
    }

    private fun clearTextTracks() {
        // Each removal dispatches a remove event from the list; thumbnail adapters are destroyed,
        // while metadata adapters are simply dropped.
        textTracksByGroup.values.forEach(textTrackList::removeTrack)
        textTracksByGroup.clear()
        thumbnailAdapters.values.forEach(ExoThumbnailTrackAdapter::destroy)
        thumbnailAdapters.clear()
        metadataAdapters.clear()
    }

    /**
     * Null while the timeline is empty; otherwise the window of the current media item.
     */
    private fun currentWindow(): Timeline.Window? = exoPlayer.currentTimeline.takeUnless { it.isEmpty }
        ?.getWindow(exoPlayer.currentMediaItemIndex, Timeline.Window())

    /** A text track for each text, thumbnail, ID3 and timecode group of [tracks], kept while the group is. */
    private fun updateTextTracks(tracks: Tracks) {
        // Groups are keyed by their TrackGroup, the same key as the maps, so the set difference
        // below finds the groups that vanished.
        val groups = tracks.groups.associateBy { it.mediaTrackGroup }
        (textTracksByGroup.keys - groups.keys).forEach { group ->
            textTrackList.removeTrack(textTracksByGroup.remove(group)!!)
            // The group is gone from the new tracks, so its thumbnail adapter is destroyed and its
            // metadata adapter dropped, as in clearTextTracks.
            thumbnailAdapters.remove(group)?.destroy()
            metadataAdapters.remove(group)
        }
        for ((trackGroup, group) in groups) {
            // A group that is already known keeps its track, its mode and its cues.
            if (trackGroup in textTracksByGroup) continue
            // Only the group's first format decides the kind, the type and the forced flag.
            val format = trackGroup.getFormat(0)
            val track = when {
                // Captions when the sample MIME type or the codecs name CEA, otherwise subtitles.
                // The type comes from codecs, falling back to the sample MIME type, e.g. null
                // codecs and text/vtt give WEBVTT. The track starts LOADING until onMetadata marks
                // it LOADED.
                group.type == C.TRACK_TYPE_TEXT -> TextTrackImpl(
                    format.id, TrackUidGenerator.nextTrackUid(), format.label, format.language,
                    if (isCaption(format.sampleMimeType) || isCaption(format.codecs)) TextTrackKind.CAPTIONS.type else TextTrackKind.SUBTITLES.type,
                    "", TextTrackReadyState.LOADING, textTrackType(format.codecs ?: format.sampleMimeType), null,
                    format.selectionFlags and C.SELECTION_FLAG_FORCED != 0, null,
                ).also { track ->
                    // A shown or hidden text track is selected, so that its cues load.
                    track.addEventListener(TextTrackListEventTypes.CHANGE) { selectTextTrack(trackGroup, track.mode) }
                }
                // Image groups become thumbnail tracks, whose adapter the image map keeps.
                group.type == C.TRACK_TYPE_IMAGE -> ExoThumbnailTrackAdapter(group).also { adapter ->
                    thumbnailAdapters[trackGroup] = adapter
                    // Thumbnails are parsed once the track is enabled, and on each later timeline update.
                    adapter.track.addEventListener(TextTrackListEventTypes.CHANGE) {
                        // Enabling a track parses the current window's thumbnails at once, without
                        // waiting for the next timeline change.
                        if (adapter.track.mode != TextTrackMode.DISABLED) currentWindow()?.let(adapter::handleTimeLineUpdate)
                    }
                }.track
                // Tested after the group type, so a text or image group never becomes a timecode
                // or ID3 track.
                format.sampleMimeType == TIMECODE_MIME_TYPE ->
                    TimecodeTrackAdapter(this, group).also { metadataAdapters[trackGroup] = it }.track
                format.sampleMimeType == MimeTypes.APPLICATION_ID3 ->
                    Id3TrackAdapter(this, group).also { metadataAdapters[trackGroup] = it }.track
                else -> continue
            }
            // Only reached for new groups of a handled type, since the else branch skips the rest.
            textTracksByGroup[trackGroup] = track
            textTrackList.addTrack(track)
        }
    }

    private fun selectTextTrack(trackGroup: TrackGroup, mode: TextTrackMode) {
        val parameters = exoPlayer.trackSelectionParameters.buildUpon()
        // DISABLED removes this group's override. Any other mode overrides the type with format 0
        // of this group, which replaces the other overrides of that type, so a single text group
        // is selected.
        if (mode == TextTrackMode.DISABLED) parameters.clearOverride(trackGroup) else parameters.setOverrideForType(TrackSelectionOverride(trackGroup, 0))
        exoPlayer.trackSelectionParameters = parameters.build()
    }

    /** An audio or video track plays all its formats, in place of the other tracks of its type. */
    private fun selectTrack(group: Tracks.Group) {
        // Every format index of the group is listed, e.g. a length of 3 gives [0, 1, 2], so all
        // its formats stay selectable.
        val override = TrackSelectionOverride(group.mediaTrackGroup, (0 until group.length).toList())
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon().setOverrideForType(override).build()
    }

    /**
     * The "application/cea-" prefix covers the CEA-608 and CEA-708 types; CEA-608 carried in MP4
     * has its own MIME type.
     */
    private fun isCaption(mimeType: String?) = mimeType?.startsWith("application/cea-") == true || mimeType == MimeTypes.APPLICATION_MP4CEA608

    /**
     * Types not listed here, captions among them, map to NONE.
     */
    private fun textTrackType(mimeType: String?): TextTrackType = when (mimeType) {
        MimeTypes.TEXT_VTT -> TextTrackType.WEBVTT
        MimeTypes.APPLICATION_TTML -> TextTrackType.TTML
        MimeTypes.APPLICATION_SUBRIP -> TextTrackType.SRT
        else -> TextTrackType.NONE
    }

    private fun windowStartMs(): Long? {
        val timeline = exoPlayer.currentTimeline
        if (timeline.isEmpty) return null
        val window = timeline.getWindow(exoPlayer.currentMediaItemIndex, Timeline.Window())
        // Null when the window has no known wall-clock start.
        return window.windowStartTimeMs.takeIf { it != C.TIME_UNSET }
    }

    /**
     * Each group is wrapped with selectTrack as its select callback, so enabling a track changes
     * the ExoPlayer selection.
     */
    private fun groups(trackType: Int) = tracks.groups.filter { it.type == trackType }.map { Media3Track(it, ::selectTrack) }

    private fun TypedSource.toMediaItem(): MediaItem {
        // Matched without regard to case: both HLS spellings become M3U8 and dash+xml becomes MPD;
        // any other type passes unchanged, and null stays null.
        val mimeType = when (type?.lowercase()) {
            "application/x-mpegurl", "application/vnd.apple.mpegurl" -> MimeTypes.APPLICATION_M3U8
            "application/dash+xml" -> MimeTypes.APPLICATION_MPD
            else -> type
        }
        return MediaItem.Builder().setUri(src).setMimeType(mimeType).build()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // A seek holds BUFFERING and so keeps seeking set; READY, ENDED or IDLE clears it.
        if (playbackState != Player.STATE_BUFFERING) seeking = false
        if (playbackState == Player.STATE_ENDED) dispatchEvent(EndedEventImpl(Date()))
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Playing is dispatched only when playback starts, but playedUntil is updated on starts
        // and stops alike, e.g. a pause at 42.5 after reaching 30.0 gives 42.5; seeking back never
        // lowers it.
        if (isPlaying) dispatchEvent(PlayingEventImpl(Date()))
        playedUntil = maxOf(playedUntil, currentTime)
    }

    override fun onRenderedFirstFrame() {
        // Removes the shutter that setSource put up.
        viewsHolder?.removeShutter()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        viewsHolder?.setSize(videoSize.width, videoSize.height)
    }

    override fun onTracksChanged(tracks: Tracks) {
        this.tracks = tracks
        updateTextTracks(tracks)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        val window = currentWindow() ?: return
        // A timeline change reparses thumbnails in every adapter, enabled or not; an empty
        // timeline returns early.
        thumbnailAdapters.values.forEach { it.handleTimeLineUpdate(window) }
    }

    /** Text decoded as metadata becomes cues of its text track; ID3 and timecode entries go to their tracks. */
    override fun onMetadata(metadata: Metadata) {
        // Only text cue entries are handled here; each is matched to a track by format id, and
        // entries for ids with no track are skipped.
        metadata.getEntries().filterIsInstance<TextMetadataDecoder.TextCuesEntry>().forEach { entry ->
            val track = textTracksByGroup.values.firstOrNull { it.id == entry.trackId } ?: return@forEach
            val cues = entry.cues
            // Cue texts are joined by newlines and a null text counts as empty, e.g. "Hi" and
            // "there" give "Hi\nthere".
            val text = cues.cues.joinToString("\n") { it.text?.toString().orEmpty() }
            if (text.isNotEmpty()) {
                // Microseconds become seconds, e.g. 1,500,000 gives 1.5. An empty text adds no
                // cue, but the track is still marked loaded below.
                track.addCue(TextTrackCue("", cues.startTimeUs / 1e6, cues.endTimeUs / 1e6, JSONObject(mapOf("content" to text))))
            }
            // Enums compare by declaration order, so this only raises the state and never lowers a
            // later one.
            if (track.readyState < TextTrackReadyState.LOADED) track.readyState = TextTrackReadyState.LOADED
        }
        // Every ID3 and timecode adapter sees the whole metadata and picks out its own entries.
        metadataAdapters.values.forEach { it.handleMetadata(metadata) }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Uses the error code name when the exception has no message. The error is stored and
        // dispatched, but the player is not invalidated.
        val exception = ValsaFenException(error.message ?: error.errorCodeName, error)
        this.error = exception
        dispatchEvent(ErrorEventImpl(Date(), exception))
    }

    /** One audio or video track of the stream: a Media3 track group; enabling it hands it to [select]; its qualities are the group's formats. */
    class Media3Track(val group: Tracks.Group, private val select: (Tracks.Group) -> Unit) : EventDispatcher<Event<*>>(), MediaTrack<Any> {
        override var isEnabled: Boolean
            get() = group.isSelected
            set(value) { if (value) select(group) }
        /**
         * One quality for each format index of the group, built fresh on every read.
         */
        override val qualities: QualityList<Any> get() = Media3Qualities((0 until group.length).map { Media3Quality(group, it) })
    }

    /** One quality of a video track: the format at [index] of the track's group. */
    class Media3Quality(val group: Tracks.Group, val index: Int) : EventDispatcher<Event<*>>(), VideoQuality

    private class Media3Qualities(items: List<Media3Quality>) : QualityList<Any>, Iterable<Any> by items

    private class Media3MediaTracks(items: List<Media3Track>) : MediaTrackList, List<MediaTrack<*>> by items

    /** The factory of the player's own content player; it plays every source. */
    internal object Provider : ContentPlayerFactory {
        /**
         * Accepts any source, so this factory never turns a source down.
         */
        override fun canPlay(source: SourceDescription) = true

        override fun createContentPlayer(context: Context, viewsHolder: RenderingSurfaceController): ContentPlayer =
            Media3Player(context, viewsHolder)
    }
}
