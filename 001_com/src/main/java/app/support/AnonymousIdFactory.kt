/*
 * One open class implements many unrelated interfaces, and the integer variant changes only
 * setDataSource and toString. Many other methods are empty, throw UnsupportedOperationException or
 * return fixed defaults. The typeface helpers turn a font weight into a system sans-serif family
 * name and fall back to plain sans-serif when that name gives nothing different from the defaults.
 * The companion holds a volatile shared instance plus static helpers for typefaces and
 * single-segment paths.
 */
package app.support

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import batching.Batch
import batching.BatchId
import batching.BatchReader
import batching.DefaultMapper
import cache.BitmapKey
import command.CommandError
import command.ErrorPredicate
import events.Event
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import filtering.Candidate
import fonts.FontLoader
import imaging.BitmapConsumer
import lifecycle.LifecycleAware
import lifecycle.LifecycleController
import lifecycle.Startable
import logging.Logger2
import lookup.ParameterLookup
import mapping.MapperProvider
import media.ByteBufferDataSource
import media.RetrieverSetup
import media.RetrieverSource
import persistence.BatchHandler
import sampling.Sampler
import sdk.ContextInfo
import sdk.DatadogContext
import text.FontWeight
import text.GenericFontFamily
import text.PlatformTypefaces
import text.TypefaceResolver
import tracking.EventTracker
import typeface.TypefaceStyles
import upload.RequestFactory
import upload.UploadRequest
import upload.UploadRequests
import uuidcodec.UuidEncoder
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Variant 4 reads media from a ByteBuffer and variant 23 changes toString; every other value uses
 * the default branches.
 */
open class AnonymousIdFactory(
    // Selects which of the behaviours below this instance performs.
    @JvmField val variant: Int
) : ErrorPredicate, RequestFactory, MapperProvider, RetrieverSource, RetrieverSetup, EventTracker,
    ExtractorOutput, BatchHandler, BatchReader, LifecycleAware, LifecycleController, Sampler, FontLoader,
    PlatformTypefaces, TypefaceResolver, BitmapConsumer, UuidEncoder {

    /**
     * Ignores the predicate and fixes the variant at 9, which gives the ParcelFileDescriptor
     * branch of setDataSource and the default toString.
     */
    constructor(predicate: Function1<*, *>) : this(9)

    open fun attach(context: Context?) {}

    open fun onBitmap(key: BitmapKey?, bitmap: Bitmap?) {}

    open fun createGenericTypeface(family: GenericFontFamily, fontWeight: FontWeight, style: Int): Typeface {
        // Integer division buckets the weight. For example, 500 gives 5 (sans-serif-medium), 350
        // gives 3 (sans-serif-light), 900 gives 9 (sans-serif-black), and 700 gives 7, which falls
        // to the else branch (sans-serif).
        val weightClass = fontWeight.weight / 100
        val familyName = when (weightClass) {
            in 0..1 -> "sans-serif-thin"
            in 2..3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 8..10 -> "sans-serif-black"
            else -> "sans-serif"
        }
        var typeface: Typeface? = null
        if (familyName.length != 0) {
            val candidate = typefaceOf(familyName, fontWeight, style)
            // The candidate is kept only if it differs from both the default typeface for this
            // style and the typeface with no family name. A name that resolves to the same
            // typeface as those defaults is treated as unavailable.
            if (candidate != Typeface.create(Typeface.DEFAULT, TypefaceStyles.toAndroidStyle(style, fontWeight))
                && candidate != typefaceOf(null, fontWeight, style)
            ) {
                typeface = candidate
            }
        }
        // With no distinct family, this falls back to the plain sans-serif family at the same
        // weight and style.
        if (typeface == null) {
            return typefaceOf("sans-serif", fontWeight, style)
        }
        return typeface
    }

    open fun isEnabled(): Boolean = false

    /**
     * A true result allows a retry. Only errors whose code is exactly HTTP_4XX_ERROR return false;
     * a null code or any other code returns true.
     */
    override fun test(error: CommandError): Boolean {
        Logger2.debug("d", "shouldRetry received error=$error")
        val code = error.code
        return code == null || code != "HTTP_4XX_ERROR"
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun eventMapper(datadogContext: DatadogContext): Function1<*, *> = DefaultMapper.INSTANCE

    open fun onBatchHandled(batchId: BatchId?, lookup: ParameterLookup?, flag: Boolean) {}

    /**
     * Passes no family name, so style 0 with normal weight returns Typeface.DEFAULT itself.
     */
    open fun createDefaultTypeface(style: Int, fontWeight: FontWeight): Typeface = typefaceOf(null, fontWeight, style)

    /**
     * Calls the listener straight away on the caller's thread.
     */
    open fun start(listener: Startable) {
        listener.onStart()
    }

    open fun createRequest(context: DatadogContext, batch: List<*>, metadata: ByteArray?, batchId: BatchId?): UploadRequest =
        UploadRequests.NONE

    open fun stop(listener: Startable?) {}

    open fun reset() {}

    open fun nextBatch(): Batch? = null

    open fun register(id: UUID?, factory: AnonymousIdFactory?) {}

    /**
     * Variant 4 expects a ByteBuffer, which is wrapped as a media data source. Every other variant
     * expects a ParcelFileDescriptor, and a source of the other type throws ClassCastException.
     */
    open fun setDataSource(retriever: MediaMetadataRetriever, source: Any) {
        when (variant) {
            4 -> {
                val buffer = source as ByteBuffer
                retriever.setDataSource(ByteBufferDataSource(buffer))
            }
            else -> retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    open fun accept(candidate: Candidate?): Boolean = true

    open fun install(context: Context) {}

    open fun contextInfo(): ContextInfo = ContextInfo()

    override fun seekMap(seekMap: SeekMap) {
        throw UnsupportedOperationException()
    }

    /**
     * The model must be a UUID, and the key is its standard string form, so equal UUIDs give equal
     * keys.
     */
    override fun key(model: Any): String {
        val uuid = model as UUID
        return uuid.toString()
    }

    override fun toString(): String = when (variant) {
        23 -> "AllSampler { sample=true }"
        else -> super.toString()
    }

    override fun track(id: Int, type: Int): TrackOutput {
        throw UnsupportedOperationException()
    }

    open fun onEvent(event: Event?, payload: Payload?) {}

    /**
     * getPackageInfo throws PackageManager.NameNotFoundException when no package has this name.
     */
    open fun signatures(manager: PackageManager, packageName: String): Array<Signature>? =
        manager.getPackageInfo(packageName, 64).signatures

    open fun trackEvent(name: String?, value: String?) {
        mapOf("track" to name)
    }

    companion object {
        /**
         * Volatile, so a write from one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: AnonymousIdFactory? = null

        @JvmStatic
        fun typefaceOf(familyName: String?, fontWeight: FontWeight, style: Int): Typeface {
            // Fast path: style 0, normal weight and no family name return Typeface.DEFAULT without
            // creating a typeface.
            if (style == 0 && fontWeight == FontWeight.NORMAL && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // Style and weight are merged into one Android style, which is used with the named
            // family if one is given and with the default family otherwise.
            val androidStyle = TypefaceStyles.toAndroidStyle(style, fontWeight)
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, androidStyle)
            }
            return Typeface.defaultFromStyle(androidStyle)
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // Builds one open straight segment from the start point to the end point, with no
            // close.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }
}
