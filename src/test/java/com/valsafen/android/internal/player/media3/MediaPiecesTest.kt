/*
 * Tests the content player's media pieces under Robolectric against a Media3Player whose private
 * ExoPlayer is read by reflection. Most tests feed the player as ExoPlayer would: onTracksChanged
 * with one handled, selected group creates a text track, then onMetadata with decoded samples adds
 * cues to it, and the test checks the cues and the track's type and ready state. Capture stands in
 * the place of a track output so that sniffed subtitle segments can be run through the real
 * extractor and their samples replayed through the text metadata decoder. Other tests drive
 * TextTrackImpl, the switchable track list, the thumbnail adapter and the metrics object directly.
 * The player is destroyed after each test.
 */
package com.valsafen.android.internal.player.media3

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import androidx.media3.exoplayer.video.VideoFrameMetadataListener
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.valsafen.android.api.player.track.texttrack.id3.ID3Frame
import com.valsafen.android.internal.track.Id3Cue
import com.valsafen.android.internal.track.TimecodeCue
import androidx.media3.common.DataReader
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.track.tracklist.TrackListEvent
import com.valsafen.android.api.player.track.texttrack.TextTrackMode
import com.valsafen.android.api.player.track.texttrack.TextTrackReadyState
import com.valsafen.android.api.player.track.texttrack.TextTrackType
import com.valsafen.android.internal.hls.WrappingHlsExtractorFactory
import com.valsafen.android.internal.player.track.texttrack.TextTrackImpl
import com.valsafen.android.internal.player.track.texttrack.cue.TextTrackCue
import com.valsafen.android.internal.player.track.texttrack.list.SwitchableTextTrackList
import com.valsafen.android.internal.player.track.texttrack.list.TextTrackList
import com.valsafen.android.internal.render.CaptionRenderer
import com.valsafen.android.internal.render.TIMECODE_MIME_TYPE
import com.valsafen.android.internal.render.TextAsMetadataRenderer
import com.valsafen.android.internal.render.TimecodeDecoderFactory
import com.valsafen.android.internal.text.TextMetadataDecoder
import com.valsafen.android.internal.track.ExoThumbnailTrackAdapter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The content player's media pieces: subtitle sniffing, text tracks and cues, thumbnails, metrics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPiecesTest {
    private val player = Media3Player(RuntimeEnvironment.getApplication(), null)
    /**
     * The ExoPlayer is needed to inspect its renderers and to call its analytics collector as
     * playback would.
     */
    private val exoPlayer = Media3Player::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }.get(player) as ExoPlayer

    @After fun release() = player.destroy(false, null)

    /**
     * Resources are read from the media folder on the test classpath; a missing file fails with a
     * null pointer error rather than a silent empty array.
     */
    private fun resource(name: String) = javaClass.getResourceAsStream("/media/$name")!!.readBytes()

    /** Takes what an extractor outputs: the format of its one track and its samples. */
    private class Capture : ExtractorOutput, TrackOutput {
        var format: Format? = null
        var tracksEnded = false
        val samples = mutableListOf<Pair<Long, ByteArray>>()
        // Holds every written sample byte in arrival order; sampleMetadata later cuts each
        // finished sample out of it.
        private var pending = ByteArray(0)

        // Every track id maps to this one output, so a second track's format would overwrite the
        // first; the extractors here produce a single track.
        override fun track(id: Int, type: Int): TrackOutput = this
        override fun endTracks() { tracksEnded = true }
        override fun seekMap(seekMap: SeekMap) = Unit
        override fun format(format: Format) { this.format = format }
        // Appends only the bytes actually read; a short read or end of input appends nothing, and
        // the count is returned so the extractor can continue or stop.
        override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int): Int {
            val bytes = ByteArray(length)
            val read = input.read(bytes, 0, length)
            if (read > 0) pending += bytes.copyOf(read)
            return read
        }
        override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
            pending += ByteArray(length).also { data.readBytes(it, 0, length) }
        }
        override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
            // A sample is the size bytes ending offset bytes before the newest data; with 30 bytes
            // pending, size 10 and offset 0 the slice is bytes 20 until 30.
            samples += timeUs to pending.copyOfRange(pending.size - size - offset, pending.size - offset)
        }
    }

    @Test fun subtitleSegmentsAreSniffedToTheirFormatAndTheirCuesReachTheTextTrack() {
        // The player builds one CaptionRenderer and exactly three TextAsMetadataRenderer
        // instances.
        assertTrue((0 until exoPlayer.rendererCount).any { exoPlayer.getRenderer(it) is CaptionRenderer })
        assertEquals(3, (0 until exoPlayer.rendererCount).count { exoPlayer.getRenderer(it) is TextAsMetadataRenderer })
        for ((file, codecs, type) in listOf(
            Triple("sample.vtt", MimeTypes.TEXT_VTT, TextTrackType.WEBVTT),
            Triple("sample.srt", MimeTypes.APPLICATION_SUBRIP, TextTrackType.SRT),
            Triple("sample.ttml", MimeTypes.APPLICATION_TTML, TextTrackType.TTML),
        )) {
            // An HLS subtitle rendition is announced as WebVTT whatever its segments hold.
            val format = Format.Builder().setId(file).setSampleMimeType(MimeTypes.TEXT_VTT).build()
            val bytes = resource(file)
            val dataSource = ByteArrayDataSource(bytes).apply { open(DataSpec(Uri.EMPTY)) }
            val input = DefaultExtractorInput(dataSource, 0, bytes.size.toLong())
            // The factory sniffs the segment itself and picks the extractor for its real format
            // despite the WebVTT announcement.
            val extractor = WrappingHlsExtractorFactory().createExtractor(
                Uri.parse("https://cdn.example/subs/$file"), format, null, TimestampAdjuster(TimestampAdjuster.MODE_NO_OFFSET),
                emptyMap(), input, PlayerId.UNSET,
            )
            val output = Capture()
            extractor.init(output)
            // Reads until the extractor reports that the input is used up.
            while (extractor.read(input)) Unit
            assertTrue(file, output.tracksEnded)
            val cueFormat = output.format!!
            assertEquals(file, MimeTypes.APPLICATION_MEDIA3_CUES, cueFormat.sampleMimeType)
            // Codecs keeps the sniffed subtitle MIME type, which is what gives the text track its
            // TextTrackType below.
            assertEquals(file, codecs, cueFormat.codecs)

            // The player makes a text track of the group; the text renderer's decoder hands it the cues.
            player.onTracksChanged(Tracks(listOf(Tracks.Group(TrackGroup(cueFormat), false, intArrayOf(4), booleanArrayOf(true)))))
            val track = player.textTracks.single() as TextTrackImpl
            assertEquals(file, type, track.type)
            val decoder = TextMetadataDecoder.Factory.createDecoder(cueFormat)
            for ((timeUs, sample) in output.samples) {
                // ensureSpaceForWrite allocates the buffer, put writes the sample, flip makes it
                // readable, and timeUs carries the sample time into the decoded metadata.
                val buffer = MetadataInputBuffer().apply {
                    ensureSpaceForWrite(sample.size)
                    data!!.put(sample)
                    flip()
                    this.timeUs = timeUs
                }
                player.onMetadata(decoder.decode(buffer)!!)
            }
            // Each file holds one cue reading Hello from 1 to 2 seconds, so microsecond sample
            // times arrive on the cue as seconds.
            val cue = track.cues.asList().single()
            assertEquals(file, "Hello", cue.userData.getString("content"))
            assertEquals(file, 1.0 to 2.0, cue.startTime to cue.endTime)
            assertEquals(TextTrackReadyState.LOADED, track.readyState)
        }
        // An empty segment matches no subtitle format and is kept as unknown text.
        val empty = DefaultExtractorInput({ _, _, _ -> C.RESULT_END_OF_INPUT }, 0, C.LENGTH_UNSET.toLong())
        val format = Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).build()
        val extractor = WrappingHlsExtractorFactory().createExtractor(
            Uri.EMPTY, format, null, TimestampAdjuster(TimestampAdjuster.MODE_NO_OFFSET), emptyMap(), empty, PlayerId.UNSET,
        )
        val output = Capture().also(extractor::init)
        while (extractor.read(empty)) Unit
        // With nothing to sniff, the output keeps the fallback text/x-unknown type instead of
        // failing.
        assertEquals("text/x-unknown", output.format!!.sampleMimeType)
    }

    @Test fun id3FramesBecomeCuesOfTheMetadataTrackInTheirPublicForm() {
        val format = Format.Builder().setId("id3").setSampleMimeType(MimeTypes.APPLICATION_ID3).build()
        player.onTracksChanged(Tracks(listOf(Tracks.Group(TrackGroup(format), false, intArrayOf(4), booleanArrayOf(true)))))
        // The metadata is presented at 2,000,000 microseconds and carries four frames, two of them
        // with the same XYZW id but different data.
        player.onMetadata(
            Metadata(
                2_000_000, TextInformationFrame("TIT2", null, listOf("Title", "Other")), BinaryFrame("YPRG", "ad".toByteArray()),
                BinaryFrame("XYZW", byteArrayOf(1)), BinaryFrame("XYZW", byteArrayOf(2)),
            ),
        )
        val frames = (player.textTracks.single() as TextTrackImpl).cues.asList().map { (it as Id3Cue).frame }
        // Frames map by id: TIT2 to Text, YPRG to ID3Frame.Yospace and any unrecognised id to
        // Unknown; both XYZW frames survive, so a shared id does not merge frames.
        assertEquals(listOf(ID3Frame.Text::class, ID3Frame.Yospace::class, ID3Frame.Unknown::class, ID3Frame.Unknown::class), frames.map { it::class })
        // A text frame with several values exposes its first value, and the binary frame's bytes
        // come back as its text.
        assertEquals("Title" to "ad", (frames[0] as ID3Frame.Text).value to (frames[1] as ID3Frame.Yospace).text)
    }

    @Test fun timecodeSamplesBecomeCuesOfTheTimecodeTrack() {
        val format = Format.Builder().setId("tc").setSampleMimeType(TIMECODE_MIME_TYPE).build()
        player.onTracksChanged(Tracks(listOf(Tracks.Group(TrackGroup(format), false, intArrayOf(4), booleanArrayOf(true)))))
        // The four-byte buffer holds the integer 90,000 as the timecode sample.
        val buffer = MetadataInputBuffer().apply {
            ensureSpaceForWrite(4)
            data!!.putInt(90_000)
            flip()
        }
        // The presentation time of 3,000,000 microseconds becomes a cue start time of 3.0 seconds.
        player.onMetadata(TimecodeDecoderFactory().createDecoder(format).decode(buffer)!!.copyWithPresentationTimeUs(3_000_000))
        val track = player.textTracks.single() as TextTrackImpl
        val cue = track.cues.asList().single() as TimecodeCue
        assertEquals(90_000L to 3.0, cue.timeCode to cue.startTime)
        assertEquals(TextTrackType.TIMECODE to TextTrackReadyState.LOADED, track.type to track.readyState)
    }

    @Test fun cuesAddedOutOfOrderComeBackSortedAndEqualCuesOnce() {
        val track = TextTrackImpl(null, 1, null, null, "subtitles", "", TextTrackReadyState.LOADED, TextTrackType.NONE, null, false, null)
        fun cue(start: Double, end: Double, text: String) = TextTrackCue("", start, end, JSONObject(mapOf("content" to text)))
        // Five cues including an exact repeat of b; they come back ordered by start and then end,
        // a before b at the same start, with the repeat dropped.
        listOf(cue(5.0, 6.0, "c"), cue(1.0, 3.0, "b"), cue(1.0, 2.0, "a"), cue(9.0, 10.0, "d"), cue(1.0, 3.0, "b")).forEach(track::addCue)
        assertEquals(listOf("a", "b", "c", "d"), track.cues.asList().map { it.userData.getString("content") })
        // Adding a cue equal to one already held returns -1 and leaves the list unchanged.
        assertEquals(-1, track.cues.add(cue(5.0, 6.0, "c")))
        // Drops a and b, which both start and end before 4 seconds, and keeps c and d.
        track.removeCuesBefore(4.0)
        assertEquals(listOf("c", "d"), track.cues.asList().map { it.userData.getString("content") })
    }

    @Test fun theSwitchableListMirrorsItsCurrentList() {
        fun track() = TextTrackImpl(null, 1, null, null, "subtitles", "", TextTrackReadyState.LOADED, TextTrackType.NONE, null, false, null)
        // Both lists support dispatch so that their track events reach the switchable list's
        // listener.
        val first = TextTrackList(supportsDispatch = true).apply { addTrack(track()) }
        val showing = track().apply { mode = TextTrackMode.SHOWING }
        val second = TextTrackList(supportsDispatch = true).apply { addTrack(showing) }
        val switchable = SwitchableTextTrackList(first)
        val events = mutableListOf<String>()
        switchable.addAllEventListener(EventListener<TrackListEvent<*, *>> { events += it.type.name })
        first.addTrack(track())
        assertEquals(first.toList(), switchable.toList())
        switchable.currentContext = second
        assertEquals(listOf(showing), switchable.toList())
        // The first addtrack comes from first while it is current; switching removes first's two
        // tracks, adds second's one, then sends change.
        assertEquals(listOf("addtrack", "removetrack", "removetrack", "addtrack", "change"), events)
    }

    @Test fun dashThumbnailTilesBecomeXywhCues() {
        val manifest = DashManifestParser().parse(Uri.parse("https://cdn.example/dash/thumbnails.mpd"), resource("thumbnails.mpd").inputStream())
        val format = Format.Builder().setId("thumbs").setSampleMimeType(MimeTypes.IMAGE_JPEG).build()
        // The group id and the JPEG format let the adapter find the matching thumbnail set in the
        // parsed manifest.
        val adapter = ExoThumbnailTrackAdapter(Tracks.Group(TrackGroup("3", format), false, intArrayOf(4), booleanArrayOf(false)))
        // The track's mode is set to HIDDEN, from its default, before the timeline arrives; the
        // test then waits for cues.
        adapter.track.mode = TextTrackMode.HIDDEN
        adapter.handleTimeLineUpdate(Timeline.Window().apply { this.manifest = manifest })
        val deadline = System.currentTimeMillis() + 5_000
        // Cues are built asynchronously, so the looper's clock is advanced 10 ms per pass, for at
        // most five seconds, until all eight cues exist.
        while (adapter.track.cues.length() < 8 && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        val cues = adapter.track.cues.asList()
        assertEquals(8, cues.size)
        assertEquals("https://cdn.example/dash/tile_1.jpg#xywh=512,0,512,288", cues[1].userData.getString("content"))
        // Each tile spans 2.5 seconds, so the second cue runs from 2.5 to 5.0.
        assertEquals(2.5 to 5.0, cues[1].startTime to cues[1].endTime)
        // The expected values fit four 512 by 288 tiles per image laid two across: cue 1 is the
        // second tile of the first image's top row, and cue 6 is the third tile of the second
        // image, first in its second row.
        assertEquals("https://cdn.example/dash/tile_2.jpg#xywh=0,288,512,288", cues[6].userData.getString("content"))
        adapter.destroy()
    }

    @Test fun metricsCountWhatThePlayerReportsUntilReset() {
        val metrics = player.metrics!!
        exoPlayer.analyticsCollector.onDroppedFrames(3, 40)
        exoPlayer.analyticsCollector.onDroppedFrames(2, 40)
        exoPlayer.analyticsCollector.onBandwidthSample(100, 1000, 8000)
        // Dropped frames add up to 3 plus 2, bytes loaded to 1000 plus 500, and the bandwidth
        // estimate takes the latest sample, 6000.
        exoPlayer.analyticsCollector.onBandwidthSample(100, 500, 6000)
        repeat(2) { (metrics as VideoFrameMetadataListener).onVideoFrameAboutToBeRendered(0, 0, Format.Builder().build(), null) }
        // Metric updates are posted to the main looper, so it is idled before reading them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5L, metrics.getDroppedVideoFrames())
        assertEquals(1500L, metrics.getTotalBytesLoaded())
        assertEquals(6000.0, metrics.getCurrentBandwidthEstimate(), 0.0)
        assertEquals(2L, metrics.getTotalVideoFrames())
        // Reset sets every counter back to zero, which a zero sum of the three proves.
        player.reset(null)
        assertEquals(0L, metrics.getDroppedVideoFrames() + metrics.getTotalBytesLoaded() + metrics.getTotalVideoFrames())
    }
}
