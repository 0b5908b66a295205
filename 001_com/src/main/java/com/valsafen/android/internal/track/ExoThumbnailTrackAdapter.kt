/*
 * Exposes the image adaptation set of a DASH manifest as a metadata text track whose cues each
 * point at one thumbnail cell inside a tile image. On each timeline update, handleTimeLineUpdate
 * cancels the previous parsing job, waits for it, and then launches a new one on a main-thread
 * scope. That job computes cues on Dispatchers.Default through collectThumbnailCues and
 * createThumbnailCues, then adds them to the track back on the main thread. Failures inside the
 * scope go to ThumbnailErrorHandler, and destroy cancels both the job and the scope.
 */
package com.valsafen.android.internal.track

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.dash.manifest.DashManifest

import com.valsafen.android.api.player.track.texttrack.TextTrackKind
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.player.track.TrackUidGenerator
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl
import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCue

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import androidx.media3.common.util.Util

import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/**
 * The adapter passes itself to the TextTrackImpl it builds, so the track's mode is stored and
 * changed through getMode and setMode here.
 */
internal class ExoThumbnailTrackAdapter(trackGroup: Tracks.Group) : TextTrackImpl.Adapter {

    /**
     * Its id is matched against adaptation set ids when choosing which set to read thumbnails
     * from.
     */
    val mediaTrackGroup: TrackGroup = trackGroup.mediaTrackGroup
    val exceptionHandler: CoroutineExceptionHandler = ThumbnailErrorHandler(this)
    /**
     * SupervisorJob keeps one failed parsing job from cancelling the scope, so later updates can
     * still launch. Dispatchers.Main keeps every track mutation on the main thread.
     */
    val scope =
        CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)
    /**
     * Holds the latest parsing job; it is replaced on every update and cancelled by destroy.
     */
    var updateJob: Job? = null

    val track: TextTrackImpl = run {
        // Reads format 0, so the group must contain at least one format; its id and language are
        // copied to the track, which starts as LOADED.
        val mediaTrackFormat = mediaTrackGroup.getFormat(0)
        TextTrackImpl(
            mediaTrackFormat.id,
            TrackUidGenerator.nextTrackUid(),
            "thumbnails",
            mediaTrackFormat.language,
            TextTrackKind.METADATA.type,
            "",
            TextTrackReadyState.LOADED,
            TextTrackType.NONE,
            null,
            false,
            this
        )
    }

    /**
     * Starts DISABLED, so no thumbnails are parsed until the track is enabled.
     */
    private var _mode = TextTrackMode.DISABLED

    override fun getMode(): TextTrackMode {
        return _mode
    }

    override fun setMode(mode: TextTrackMode) {
        if (_mode != mode) {
            // The track is notified only on a real change, so setting the same mode twice does
            // nothing.
            _mode = mode
            track.change()
        }
    }

    fun handleTimeLineUpdate(window: Timeline.Window) {

        // Timelines whose manifest is not a DashManifest are ignored.
        val manifest = window.manifest as? DashManifest ?: return
        if (track.mode == TextTrackMode.DISABLED) {
            return // Don't parse thumbnails when track is in disabled mode
        }
        val previousJob = updateJob
        // Cancelling first means at most one update is on its way to adding cues.
        previousJob?.cancel()

        updateJob = scope.launch {

            // Waits until the cancelled job has finished, so the cue list read below is no longer
            // being changed by it.
            previousJob?.join()

            // The start time of the newest existing cue, or 0 s when the track has none. Segments
            // that end before it are skipped, so repeated updates mostly add newer tiles.
            val lastTileStartTime = (track.cues.asList().lastOrNull()?.startTime ?: 0.0).seconds

            val cuesToAdd = withContext(Dispatchers.Default) {
                collectThumbnailCues(
                    window,
                    manifest,
                    lastTileStartTime
                )
            }
            track.addCues(cuesToAdd)
        }
    }

    /**
     * Walks every period, picks one adaptation set and its first representation, then turns each
     * currently available segment into cues.
     */
    fun collectThumbnailCues(
        window: Timeline.Window,
        manifest: DashManifest,
        lastTileStartTime: Duration
    ): List<TextTrackCue> {
        val result = mutableListOf<TextTrackCue>()

        for (periodIndex in 0 until manifest.periodCount) {
            val period = manifest.getPeriod(periodIndex)

            // An adaptation set whose id matches the track group is preferred, then the first
            // image set; a period with neither is skipped.
            val adaptationSet = period.adaptationSets.firstOrNull {
                it.id.toString() == mediaTrackGroup.id
            } ?: period.adaptationSets.firstOrNull {
                it.type == C.TRACK_TYPE_IMAGE
            }
            ?: continue

            val representation = adaptationSet.representations.firstOrNull() ?: continue

            // Periods without a representation or segment index contribute nothing.
            val manifestIndex = representation.index ?: continue
            val baseUrl = representation.baseUrls.firstOrNull()?.url ?: ""
            val tileFormat = representation.format

            // Takes the grid from the first matching essential property whose value fits the
            // pattern, for example 10x5; otherwise it is 1x1, giving one cue per segment.
            val rawTileDimensions = representation.essentialProperties.firstNotNullOfOrNull { desc ->
                if (desc.schemeIdUri.startsWith(THUMBNAIL_TILE_SCHEME_ID_URI, ignoreCase = true) ||
                    desc.schemeIdUri.startsWith(
                        INVALIDLY_USED_SCHEME_ID_OF_DASH_IF_SAMPLE_STREAMS,
                        ignoreCase = true
                    )
                ) {
                    THUMBNAIL_DIMENSION_REGEX.find(desc.value ?: "")?.let { m ->
                        Pair(m.groupValues[1].toInt(), m.groupValues[2].toInt())
                    }
                } else null
            } ?: Pair(1, 1)

            val horizontalTiles = rawTileDimensions.first
            val verticalTiles = rawTileDimensions.second

            val periodStart = period.startMs.milliseconds
            // An unset period duration becomes infinite, so the period end also becomes infinite
            // and tiles are cut off only by their segment end.
            val periodDuration = manifest.getPeriodDurationMs(periodIndex)
                .let { if (it == C.TIME_UNSET) Duration.INFINITE else it.milliseconds }
            val periodEnd = periodStart + periodDuration

            // Both the first segment and the segment count depend on the period duration and on
            // the window's wall-clock time in microseconds.
            val firstSegmentNum = manifestIndex.getFirstAvailableSegmentNum(
                manifest.getPeriodDurationUs(periodIndex),
                Util.msToUs(window.currentUnixTimeMs)
            )
            val segmentCount = manifestIndex.getAvailableSegmentCount(
                manifest.getPeriodDurationUs(periodIndex),
                Util.msToUs(window.currentUnixTimeMs)
            )

            for (seg in firstSegmentNum until firstSegmentNum + segmentCount) {

                val rawSegmentStart = manifestIndex.getTimeUs(seg).microseconds
                val segmentStart = periodStart + rawSegmentStart
                // getDurationUs returns the segment's duration; when it is unset, this segment and
                // all later ones in the period are dropped.
                val rawSegmentEnd = manifestIndex.getDurationUs(seg, manifest.getPeriodDurationUs(periodIndex))
                if (rawSegmentEnd == C.TIME_UNSET) break
                val rawSegmentDuration = rawSegmentEnd.microseconds
                val segmentEnd = segmentStart + rawSegmentDuration

                // The smaller of segment end and period end is passed as the cut-off, so a tile
                // yields its full grid unless the period end falls before the segment end.
                val tileCutOff = minOf(segmentEnd, periodEnd)

                // Example: if the newest cue starts at 120 s, a segment cut off at 110 s is
                // skipped.
                if (tileCutOff >= lastTileStartTime) {
                    result.addAll(
                        createThumbnailCues(
                            tileStartTime = segmentStart.toDouble(DurationUnit.SECONDS),
                            tileEndTime = tileCutOff.toDouble(DurationUnit.SECONDS),
                            tileURL = manifestIndex.getSegmentUrl(seg).resolveUriString(baseUrl),
                            tileWidth = tileFormat.width,
                            tileHeight = tileFormat.height,
                            amountOfHorizontalThumbnails = horizontalTiles,
                            amountOfVerticalThumbnails = verticalTiles,
                            defaultSegmentDuration = rawSegmentDuration.toDouble(DurationUnit.SECONDS)
                        )
                    )
                }
            }
        }
        return result
    }

    /**
     * Splits one tile image into a grid of cells in row-major order, giving each cell an equal
     * share of the segment duration.
     */
    fun createThumbnailCues(
        tileStartTime: Double,
        tileEndTime: Double,
        tileURL: String,
        tileWidth: Int,
        tileHeight: Int,
        amountOfHorizontalThumbnails: Int,
        amountOfVerticalThumbnails: Int,
        defaultSegmentDuration: Double,
    ): List<TextTrackCue> {
        val amountOfThumbnails = amountOfHorizontalThumbnails * amountOfVerticalThumbnails
        // A 1x1 grid yields a single cue for the whole tile URL that spans the full segment
        // duration, regardless of tileEndTime.
        if (amountOfThumbnails == 1) {
            val obj = JSONObject(mapOf("content" to tileURL))
            return listOf(
                TextTrackCue(
                    id = "",
                    startTime = tileStartTime,
                    endTime = tileStartTime + defaultSegmentDuration,
                    userData = obj
                )
            )
        }
        // Requested thumbnailWidth and the requested thumbnailHeight.
        val requestedThumbnailWidth: Double = tileWidth.toDouble() / amountOfHorizontalThumbnails
        // Fractional cell sizes are kept so each offset is rounded on its own. Example: width 1000
        // over 3 columns gives x offsets 0, 333, 667 and width 333.
        val requestedThumbnailHeight: Double = tileHeight.toDouble() / amountOfVerticalThumbnails
        val thumbnailWidth = requestedThumbnailWidth.roundToInt()
        val thumbnailHeight = requestedThumbnailHeight.roundToInt()
        // Example: a 10 s segment in a 5x2 grid gives 1 s per cue.
        val tileDuration = defaultSegmentDuration / amountOfThumbnails

        return ArrayList<TextTrackCue>(amountOfThumbnails).apply {
            for (v in 0 until amountOfVerticalThumbnails) {
                for (h in 0 until amountOfHorizontalThumbnails) {
                    // Cell index is row times columns plus column; row 1, column 2 of 5 columns is
                    // index 7, starting 7 s into a 1-s-per-cell tile.
                    val startTime = tileStartTime + (v * amountOfHorizontalThumbnails + h) * tileDuration
                    val endTime = startTime + tileDuration
                    // The cell's rectangle is appended as an xywh fragment with x, y, width and
                    // height in pixels.
                    val url = "$tileURL#xywh=${(h * requestedThumbnailWidth).roundToInt()}," +
                            "${(v * requestedThumbnailHeight).roundToInt()}," +
                            "$thumbnailWidth," +
                            "$thumbnailHeight"
                    val obj = JSONObject(mapOf("content" to url))

                    add(TextTrackCue(
                        id = "",
                        startTime = startTime,
                        endTime = endTime,
                        userData = obj
                    ))

                    // The cue that reaches the cut-off is still added. Example: 1 s cells starting
                    // at 0 s with a cut-off at 4.5 s give five cues, the last spanning 4 to 5 s.
                    if (endTime >= tileEndTime) {
                        return this
                    }
                }
            }
        }
    }

    fun removeCuesBefore(minimumEndTime: Double) {
        // Runs on the main-thread scope, so it is ordered with cue additions and does not run
        // after destroy.
        scope.launch {
            track.removeCuesBefore(minimumEndTime)
        }
    }

    fun destroy() {
        // Cancels the job explicitly and then the whole scope, which also stops any pending
        // removals.
        updateJob?.cancel() // interrupt thumbnail parsing
        scope.cancel()
    }

}
