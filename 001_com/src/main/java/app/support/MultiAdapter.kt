/*
 * Adapts one object to many small callback interfaces at once, with getState choosing its result
 * by the constructor's kind. Most overrides either return fixed values (null, identity, constants,
 * no-op sinks) or do one cast and delegate: GIF bytes to a file, asset descriptors to a metadata
 * retriever, helper configs to FrameworkHelper, view records to JSON. The companion holds
 * stateless helpers for building typefaces, deleting glyph spans around a collapsed cursor and
 * reading a replay flag.
 */
package app.support

import app.viewmodel.SequenceFilter
import batch.BatchGroup
import blank.BlankState
import buffers.ByteBufferFiles
import callbacks.ErrorHandler
import command.CommandError
import command.ErrorPredicate
import compat.CustomSequence
import compat.TypefaceBuilder
import database.HelperConfig
import database.OpenHelper
import database.OpenHelperFactory
import deserialization.ModelDeserializer
import emoji.GlyphSpan
import encoding.EncodeOptions
import encoding.FileEncoder
import files.FileOrchestrator
import fonts.GenericFamily
import fonts.TypefaceProvider
import fonts.Weight
import frameworkdb.FrameworkHelper
import gif.GifImage
import input.InputHandle
import logging.Logger2
import media.ExtractorSink
import media.MediaHandler
import media.NoOpTrack
import media.Team
import media.TrackSink
import paired.PairedState
import replay.ViewRecord
import resources.ResourceHolder
import sdk.SdkContext
import serialization.ModelSerializer
import single.SingleState
import state.State
import state.StateFactory
import storage.BatchHandler
import storage.BatchInfo
import time.TimeMapper
import video.RetrieverInitializer
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.inputmethod.InputConnectionWrapper
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * kind only changes behavior in getState; prepare switches on it but takes no action for any
 * value.
 */
open class MultiAdapter(
    @JvmField val kind: Int,
) : ErrorPredicate, TimeMapper, RetrieverInitializer, FileOrchestrator, MediaHandler, ExtractorSink,
    BatchHandler, StateFactory, FileEncoder, OpenHelperFactory,
    ModelSerializer, TypefaceProvider, ModelDeserializer, SequenceFilter {

    companion object {

        @JvmField
        var instance: MultiAdapter? = null

        @JvmStatic
        fun createTypeface(family: String?, weight: Weight, style: Int): Typeface {
            if (style == 0 && weight == Weight.Default && (family == null || family.isEmpty())) {
                return Typeface.DEFAULT
            }
            val base = if (family == null) {
                Typeface.DEFAULT
            } else {
                Typeface.create(family, 0)
            }
            return TypefaceBuilder.create(base, weight.value, style == 1)
        }

        @JvmStatic
        fun deleteSpansAround(connection: InputHandle, editable: Editable?, before: Int, after: Int, byCodePoint: Boolean): Boolean {
            if (editable == null || before < 0 || after < 0) {
                return false
            }
            val length = editable.length
            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            if (start == -1 || end == -1) {
                // selection is not set
                return false
            }
            if (start != end) {
                // selection should be collapsed
                return false
            }
            // A surrogate pair counts as one code point. Walking backwards from "a😀|" with before
            // 1 passes the low then the high surrogate and stops at index 1.
            if (byCodePoint) {
                // Count out |before| codepoints backwards from the start of the selection
                // and
                // |after| codepoints forwards from the end of the selection.
                var charsBeforeCursor = Math.max(before, 0)
                // Stays -1, which makes the method return false, when a low surrogate lacks its
                // high partner, a high surrogate appears unpaired, or the start is reached
                // mid-pair.
                var backwardIndex = -1
                if (start >= 0 && length >= start && charsBeforeCursor >= 0) {
                    var expectHighSurrogate = false
                    while (true) {
                        if (charsBeforeCursor == 0) {
                            backwardIndex = start
                            break
                        }
                        start--
                        if (start < 0) {
                            if (!expectHighSurrogate) {
                                // Running out of text before enough code points are counted clamps
                                // to 0 instead of failing.
                                backwardIndex = 0
                            }
                            break
                        }
                        val ch = editable[start]
                        if (expectHighSurrogate) {
                            // Surrogate: a low surrogate must be preceded by a high surrogate.
                            if (!Character.isHighSurrogate(ch)) {
                                break
                            }
                            charsBeforeCursor--
                            expectHighSurrogate = false
                        } else if (!Character.isSurrogate(ch)) {
                            charsBeforeCursor--
                        } else if (Character.isHighSurrogate(ch)) {
                            break
                        } else {
                            expectHighSurrogate = true
                        }
                    }
                }
                start = backwardIndex
                if (start == -1) {
                    return false
                }
                var charsAfterCursor = Math.max(after, 0)
                // Mirrors the backward walk: a high surrogate advances end and must be followed by
                // a low one, and a lone low surrogate leaves -1.
                var forwardIndex = -1
                if (end >= 0 && length >= end && charsAfterCursor >= 0) {
                    var expectLowSurrogate = false
                    while (true) {
                        if (charsAfterCursor == 0) {
                            forwardIndex = end
                            break
                        }
                        if (end >= length) {
                            if (!expectLowSurrogate) {
                                // Reaching the end of text with fewer code points than requested
                                // clamps to length.
                                forwardIndex = length
                            }
                            break
                        }
                        val ch = editable[end]
                        if (expectLowSurrogate) {
                            // Surrogate: a high surrogate must be followed by a low surrogate.
                            if (!Character.isLowSurrogate(ch)) {
                                break
                            }
                            charsAfterCursor--
                            end++
                            expectLowSurrogate = false
                        } else if (!Character.isSurrogate(ch)) {
                            charsAfterCursor--
                            end++
                        } else if (Character.isLowSurrogate(ch)) {
                            break
                        } else {
                            end++
                            expectLowSurrogate = true
                        }
                    }
                }
                end = forwardIndex
                if (end == -1) {
                    return false
                }
            } else {
                // In this mode counts are UTF-16 chars, clamped to the text bounds.
                start = Math.max(start - before, 0)
                end = Math.min(end + after, editable.length)
            }
            // Only glyph spans overlapping the range matter; the range itself is never deleted on
            // its own.
            val spans = editable.getSpans(start, end, GlyphSpan::class.java)
            if (spans != null && spans.size > 0) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // Widens to whole spans so no glyph is left half-deleted. With range 5..6 and
                    // a span covering 3..7, the deletion becomes 3..7.
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }
                start = Math.max(start, 0)
                end = Math.min(end, editable.length)
                (connection as InputConnectionWrapper).beginBatchEdit()
                editable.delete(start, end)
                (connection as InputConnectionWrapper).endBatchEdit()
                return true
            }
            return false
        }

        /**
         * Returns the "has_replay" flag stored under [key] in the session replay feature context,
         * or false when it is absent.
         */
        @JvmStatic
        fun hasReplay(datadogContext: SdkContext, key: String?): Boolean {
            // featuresContext must be a Map and its "session-replay" value a Map or null,
            // otherwise the casts throw. A missing entry falls through to false.
            val replayContext = (datadogContext.featuresContext as Map<*, *>)["session-replay"] as Map<*, *>?
            if (replayContext != null) {
                // Safe casts turn a non-map entry or a non-Boolean flag into false rather than an
                // exception.
                val entry = replayContext[key] as? Map<*, *>
                val flag = entry?.get("has_replay") as? Boolean
                if (flag != null) {
                    return flag
                }
            }
            return false
        }
    }

    /**
     * Identity mapping: the time passes through unchanged.
     */
    override fun adjustTime(time: Long): Long {
        return time
    }

    override fun resolveFile(file: File): File? {
        return null
    }

    override fun getDirectory(): File? {
        return null
    }

    override fun prepare() {
        when (kind) {
            else -> {
            }
        }
    }

    /**
     * kind 13 gives BlankState, 16 gives PairedState with both arguments null, and any other value
     * gives SingleState(null). A new object is made per call.
     */
    override fun getState(): State =
        when (kind) {
            13 -> BlankState()
            16 -> PairedState(null, null)
            else -> SingleState(null)
        }

    /**
     * Always uses the "sans-serif" name, so even weight Default with style 0 skips the DEFAULT
     * shortcut and goes through TypefaceBuilder.
     */
    override fun createSansSerifTypeface(family: GenericFamily, weight: Weight, style: Int): Typeface =
        createTypeface("sans-serif", weight, style)

    /**
     * With a null family, weight Default and style 0 this returns Typeface.DEFAULT itself.
     */
    override fun createDefaultTypeface(style: Int, weight: Weight): Typeface =
        createTypeface(null, weight, style)

    /**
     * Allows a retry for every code except "HTTP_4XX_ERROR", including a null code, since equals
     * with null gives false.
     */
    override fun test(error: CommandError): Boolean {
        Logger2.debug("d", "shouldRetry received error = " + error)
        return !"HTTP_4XX_ERROR".equals(error.code)
    }

    override fun encodeGif(value: Any, resource: File, imageType: EncodeOptions): Boolean {
        // A value that is not a ResourceHolder holding a GifImage throws ClassCastException here;
        // only IOException is caught below.
        val drawable = (value as ResourceHolder).get() as GifImage
        try {
            // asReadOnlyBuffer gives a separate position, so writing the bytes out leaves the
            // decoder's own buffer position untouched.
            ByteBufferFiles.write(drawable.state.frameLoader.decoder.data.asReadOnlyBuffer(), resource)
            return true
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the failure is logged only when warnings are enabled for
            // this tag; false is returned either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    override fun getTempFile(): File? {
        return null
    }

    /**
     * Each field is passed through as is, so null context, name or callback reach FrameworkHelper
     * unchanged.
     */
    override fun createFetcher(config: HelperConfig): OpenHelper {
        return FrameworkHelper(
            config.context as Context?, config.name as String?,
            config.callback as ErrorHandler?, config.noBackupDirectory, config.allowDataLoss
        )
    }

    override fun onBatchFile(file: File, group: BatchGroup, props: Int) {}

    override fun onBatchHandled(batchFile: File, info: BatchInfo) {}

    override fun isCustomSequence(text: CharSequence): Boolean {
        return text is CustomSequence
    }

    override fun onRelease() {}

    override fun onDetach() {}

    override fun seekMap(route: Team) {}

    override fun endTracks() {}

    /**
     * Every requested track gets a fresh NoOpTrack, so extracted samples are discarded.
     */
    override fun track(trackId: Int, type: Int): TrackSink {
        return NoOpTrack()
    }

    /**
     * Malformed UUID text yields null, but a non-String argument throws ClassCastException, which
     * is not caught.
     */
    override fun parseUuid(jsonString: Any): Any? {
        try {
            return UUID.fromString(jsonString as String)
        } catch (e: IllegalArgumentException) {
            return null
        }
    }

    override fun setDataSource(retriever: MediaMetadataRetriever, descriptor: Any) {
        // Passing startOffset and length limits reading to the asset's slice of the underlying
        // file rather than the whole file.
        retriever.setDataSource(
            (descriptor as AssetFileDescriptor).fileDescriptor,
            descriptor.startOffset,
            descriptor.length
        )
    }

    override fun toJson(window: Any): String {
        // A non-ViewRecord argument throws ClassCastException here.
        window as ViewRecord
        // The JSON always carries type "view" plus viewId, documentVersion and hasAccessibility
        // from the record.
        val json = com.google.gson.u()
        json.q("type", "view")
        json.q("viewId", window.viewId)
        json.o(window.documentVersion, "documentVersion")
        json.p("hasAccessibility", window.hasAccessibility)
        return json.toString()
    }

    private fun flushPending() {
    }

    private fun cancelPending() {
    }

    private fun releasePending() {
    }

    /**
     * Priority is 1 whatever options are given.
     */
    override fun getPriority(options: EncodeOptions): Int =
        1
}
