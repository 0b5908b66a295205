/*
 * Implements twelve unrelated interfaces by casting the one target field to whatever each method
 * needs and forwarding to it, so an instance only serves the methods matching what its constructor
 * stored; other calls throw ClassCastException. Constructors store any object, a provider function
 * that logWarning invokes, a collection chosen by a kind number, or a ContentInfo builder. The
 * companion tags trace spans from their initial context and creates lazy-layout items.
 */
package web.messaging

import actions.LifecycleAction
import android.content.ClipData
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.media3.common.e0_2
import androidx.media3.exoplayer.source.g0_2
import androidx.media3.exoplayer.source.h0_2
import androidx.media3.exoplayer.source.r0_2
import boundary.BoundaryProxies
import callbacks.DisposeObserver
import callbacks.ItemContent
import classload.ClassLookup
import compat.ContentInfoCalls
import components.AssembledComponent
import components.Mapping
import content.ContentBuilder
import content.ContentPayload
import contentwrap.PlatformContent
import coroutine.PendingContinuation
import datasources.ValueSource
import delivery.CompletionTask
import delivery.DeliveryTask
import eventmapping.EventMapper
import events.TelemetryEvent
import executors.DeliveryExecutor
import holders.DependencyBundle
import http.ApiCall
import http.ApiResponse
import http.BodyConverter
import http.HttpStatusException
import http.ResponseCallback
import httpcore.ResponseContent
import imagecache.CacheKey
import imagecache.CachedImage
import imagecache.ImageCache
import imagecache.StrongCache
import instantiation.InstanceFactory
import instantiation.Instantiator
import java.lang.reflect.InvocationHandler
import java.util.HashSet
import java.util.Optional
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import layoutitems.LayoutEntry
import layoutitems.MeasuredItem
import lazylayout.LayoutSnapshot
import lazylayout.LazyState
import logging.DataCategory
import lookup.ClassFindResult
import mappers.EventMapperHost
import metadata.MetadataVersion
import names.ClassIdentifier
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import peers.PeerFactory
import ports.MessagePortHolder
import providers.InstanceProvider
import ranges.SegmentRange
import reflection.KotlinClassReader
import requests.QueuedRequest
import results.RequestResult
import screen.ComposeHost
import screen.CompositionDisposalStrategy
import sdkcontext.SdkContext
import sdkcore.SdkCore
import segments.SegmentIndex
import snapshots.SnapshotControl
import sources.ByteSource
import sources.ByteSourceFactory
import streaming.DataSourceProvider
import streaming.SampleWrapper
import streaming.StreamPeriod
import tracebridge.BridgedSpan
import tracecore.TraceSpan
import typed.TypedValue
import typed.TypedWrapper
import units.Conversions
import vectors.GrowableVector
import viewtasks.ViewRunnable
import webmsg.MessageListener
import webmsg.MessagePayload

/**
 * Delegating adapter around a single wrapped [target]; each implemented interface expects
 * [target] to hold the object it works on.
 */
open class WebMessageAdapter :
    WebMessageListenerBoundaryInterface,
    SegmentIndex,
    InstanceFactory,
    ResponseCallback,
    BodyConverter,
    ContentBuilder,
    DataSourceProvider,
    g0_2,
    ImageCache,
    InstanceProvider,
    EventMapper,
    CompositionDisposalStrategy {

    /**
     * Exposed to Java as a plain public field; it stays null after the no-argument constructor,
     * and every non-null cast of it below then throws.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    companion object {
        /**
         * Copies RUM identifiers from the span's initial Datadog context onto the span, waiting up to
         * one second for the context when [waitForContext] is set, then clears the context tag.
         */
        @JvmStatic
        fun attachInitialContext(adapter: WebMessageAdapter, span: Any?, waitForContext: Boolean) {
            // Only the two known span types carry an initial context; for any other span the
            // future is null and nothing happens, not even the tag clearing.
            val future: Future<*>? = when (span) {
                is TraceSpan -> span.getTag("_dd.datadog_initial_context") as? Future<*>
                is BridgedSpan -> span.getInitialContext() as? Future<*>
                else -> null
            }
            if (future != null) {
                val context: SdkContext?
                if (waitForContext) {
                    val resolved = try {
                        future.get(1L, TimeUnit.SECONDS)
                    } catch (e: TimeoutException) {
                        adapter.logWarning("Datadog context resolution timeout exceeded.")
                        null
                    } catch (e: Exception) {
                        adapter.logWarning("Unable to get datadog context.")
                        null
                    }
                    context = resolved as SdkContext?
                } else if (future.isDone) {
                    val resolved = try {
                        future.get()
                    } catch (e: Exception) {
                        adapter.logWarning("Unable to get datadog context.")
                        null
                    }
                    context = resolved as SdkContext?
                } else {
                    adapter.logWarning("Initial span creation Datadog context is not available at the write time.")
                    context = null
                }
                if (context != null) {
                    // A missing rum entry falls back to an empty map, so the four RUM tags are
                    // still written, as null. Keys are renamed: rum = {view_id: "v1"} gives
                    // view.id = v1, and action_id becomes user_action.id.
                    val rum = (context.featuresContext as Map<*, *>)["rum"] as Map<*, *>? ?: emptyMap<Any?, Any?>()
                    setSpanTag(span, "application_id", rum["application_id"])
                    setSpanTag(span, "session_id", rum["session_id"])
                    setSpanTag(span, "view.id", rum["view_id"])
                    setSpanTag(span, "user_action.id", rum["action_id"])
                    setSpanTag(span, "user_id", context.userInfo.id)
                    setSpanTag(span, "account_id", null)
                }
                // Overwrites the initial-context tag with null once the future has been handled,
                // whether or not a context was resolved.
                setSpanTag(span, "_dd.datadog_initial_context", null)
            }
        }

        /**
         * Reads the current layout without recording the read in the active snapshot, then
         * creates the item at [index].
         */
        @JvmStatic
        fun measureItem(adapter: WebMessageAdapter, index: Int): MeasuredItem {
            val state = adapter.target as LazyState
            val snapshot = SnapshotControl.currentSnapshot()
            val readObserver = snapshot?.readObserver()
            val previous = SnapshotControl.makeCurrentNonObservable(snapshot)
            val layout = try {
                state.layoutState.value as LayoutSnapshot
            } finally {
                // In finally, so the previous snapshot state and read observer come back even when
                // the layout cast throws.
                SnapshotControl.restoreNonObservable(snapshot, previous, readObserver)
            }
            val constraints = layout.constraints
            val reverseLayout = state.reverseLayout
            val content = ItemContent(index, layout)
            return state.itemProvider.createItem(index, constraints, reverseLayout, content)
        }

        @JvmStatic
        fun setSpanTag(span: Any?, key: String, value: Any?) {
            // Argument order is value then key; TraceSpan tags go on its context, BridgedSpan tags
            // on the span itself, and any other object is ignored.
            if (span is TraceSpan) {
                span.context.setTag(value, key)
                return
            }
            if (span is BridgedSpan) {
                span.setTag(value, key)
            }
        }
    }

    /**
     * Picks a view to receive input and posts a ViewRunnable to it only when that view has window
     * focus; a null target does nothing.
     */
    fun requestInput() {
        val view = target as View?
        if (view != null) {
            // A view that is neither in edit mode nor a text editor does not take focus; the
            // root's focused view is used instead, falling back to android.R.id.content.
            var focusTarget: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focusTarget = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focusTarget = view
            }
            if (focusTarget == null) {
                focusTarget = view.rootView.findViewById<View>(android.R.id.content)
            }
            if (focusTarget != null && focusTarget.hasWindowFocus()) {
                focusTarget.post(ViewRunnable(focusTarget, 5))
            }
        }
    }

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        // The allocation size is computed from the bitmap and stored with the entry; since get
        // always returns null, entries are never read back through this adapter.
        val size = Conversions.allocationSize(bitmap)
        (target as StrongCache).put(key, bitmap, extras, size)
    }

    /**
     * The segment-index overrides describe one segment covering the whole period: index 0 starts
     * at time 0, lasts periodDuration, and counts are 1. For a 10000 ms period, indexOf(t, 10000)
     * is 0 and durationOf(0, 10000) is 10000 for any t.
     */
    override fun timeOf(index: Long): Long = 0L

    override fun create(): Any {
        // Each bundle field is cast before construction, so a wrongly typed field fails here; the
        // constructor takes the four sources first, then both mappings, then the owner, unlike the
        // bundle's field order.
        val bundle = target as DependencyBundle
        val firstSource = bundle.firstSource as ValueSource
        val firstMapping = bundle.firstMapping as Mapping
        val secondMapping = bundle.secondMapping as Mapping
        val secondSource = bundle.secondSource as ValueSource
        val thirdSource = bundle.thirdSource as ValueSource
        val fourthSource = bundle.fourthSource as ValueSource
        val owner = bundle.owner as androidx.lifecycle.g0_2
        return AssembledComponent(firstSource, secondSource, thirdSource, fourthSource, firstMapping, secondMapping, owner)
    }

    override fun build(): ContentPayload = ContentPayload(PlatformContent((target as ContentInfo.Builder).build()))

    /**
     * Ignored because the source is fixed when the ClipData constructor creates the builder.
     */
    override fun setSource(source: Int) {}

    /**
     * The wrapped converter's result is wrapped in an Optional, which is empty when that result is
     * null.
     */
    override fun convert(value: Any?): Any? {
        val content = value as ResponseContent?
        return Optional.ofNullable((target as BodyConverter).convert(content))
    }

    override fun createDataSource(dataType: Int): ByteSource = (target as ByteSourceFactory).createDataSource()

    override fun durationOf(index: Long, periodDuration: Long): Long = periodDuration

    override fun indexOf(time: Long, periodDuration: Long): Long = 0L

    override fun installFor(view: ComposeHost): () -> Unit {
        val lifecycle = target as androidx.lifecycle.q_2
        // Throws IllegalStateException when the value from b() compares at or below DESTROYED, so
        // no observer is handed to a destroyed lifecycle.
        if (lifecycle.b().compareTo(androidx.lifecycle.p_2.DESTROYED) <= 0) {
            val message = "Cannot configure " + view + " to disposeComposition at Lifecycle ON_DESTROY: " + lifecycle +
                "is already destroyed"
            throw IllegalStateException(message)
        }
        // The observer is passed to a(), and the returned LifecycleAction holds both the lifecycle
        // and that observer as the caller's () -> Unit.
        val observer = DisposeObserver(view, 1)
        lifecycle.a(observer)
        return LifecycleAction(10, lifecycle, observer)
    }

    override fun construct(): Any {
        val created = (target as Instantiator).construct()
        return TypedWrapper(created as TypedValue)
    }

    /**
     * Advertises only the feature that onPostMessage below serves.
     */
    override fun getSupportedFeatures(): Array<String> = arrayOf("WEB_MESSAGE_LISTENER")

    override fun nextAvailableTime(index: Long, now: Long): Long = -9223372036854775807L

    override fun get(key: CacheKey): CachedImage? = null

    /**
     * The wrapped value is the range for every index, so target must itself be a SegmentRange.
     */
    override fun rangeOf(index: Long): SegmentRange = target as SegmentRange

    /**
     * Returns the event unchanged; the casts only make a non-TelemetryEvent or a
     * non-EventMapperHost target throw ClassCastException.
     */
    override fun map(event: Any): Any {
        val telemetryEvent = event as TelemetryEvent
        target as EventMapperHost
        return telemetryEvent
    }

    override fun setLinkUri(uri: Uri) {
        ContentInfoCalls.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(target as ContentInfo.Builder, flags)
    }

    override fun firstAvailableIndex(periodDuration: Long, now: Long): Long = 0L

    /**
     * The source is only type-checked; the period, not the source, is forwarded to the period's
     * callback.
     */
    override fun onContinueLoadingRequested(source: h0_2) {
        source as SampleWrapper
        val period = target as StreamPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    override fun onFailure(call: ApiCall, t: Throwable) {
        (target as PendingContinuation).resumeWith(Result.failure(t))
    }

    override fun onPostMessage(
        view: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler,
    ) {
        // The message arrives as an InvocationHandler and must be cast through BoundaryProxies
        // before its ports and payload can be read.
        val webMessage = BoundaryProxies.castTo(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = webMessage.ports
        // Each port gets its own MessagePortHolder in the same order, so a message with two ports
        // yields a two-element array.
        val portHolders = arrayOfNulls<MessagePortHolder>(ports.size)
        for (i in ports.indices) {
            val port = ports[i]
            val holder = MessagePortHolder(5, false)
            holder.boundaryInterface =
                BoundaryProxies.castTo(WebMessagePortBoundaryInterface::class.java, port) as WebMessagePortBoundaryInterface
            portHolders[i] = holder
        }
        val payload: MessagePayload?
        if (MessageFeatures.payload.isSupported()) {
            val payloadBoundary = BoundaryProxies.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                webMessage.messagePayload,
            ) as WebMessagePayloadBoundaryInterface
            val type = payloadBoundary.type
            // Type 0 is read as a string and 1 as an array buffer; any other type gives null, and
            // the message is then dropped without calling the listener.
            payload = when (type) {
                0 -> MessagePayload(payloadBoundary.asString, portHolders)
                1 -> MessagePayload(payloadBoundary.asArrayBuffer, portHolders)
                else -> null
            }
        } else {
            payload = MessagePayload(webMessage.data, portHolders)
        }
        if (payload != null) {
            val replyBoundary: IsomorphicObjectBoundaryInterface =
                BoundaryProxies.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            // The reply proxy is cast the same way, and a ReplyProxy peer is obtained from it
            // through getOrCreatePeer before the listener runs.
            val replyPeer = replyBoundary.getOrCreatePeer(PeerFactory(replyBoundary, 1)) as ReplyProxy
            (target as MessageListener).onPostMessage(view, payload, sourceOrigin, isMainFrame, replyPeer)
        }
    }

    override fun onResponse(call: ApiCall, response: ApiResponse) {
        val raw = response.raw
        val continuation = target as PendingContinuation
        // Only a successful raw response resumes with the body; any other status resumes with an
        // HttpStatusException carrying the whole response.
        if (raw.isSuccessful) {
            continuation.resumeWith(Result.success(response.body))
            return
        }
        continuation.resumeWith(Result.failure(HttpStatusException(response)))
    }

    /**
     * Loads the class named by [classId] through the wrapped class loader and reads it as a
     * Kotlin class, or returns `null` when either step fails.
     */
    fun findKotlinClass(classId: ClassIdentifier, metadataVersion: MetadataVersion): ClassFindResult? {
        // Nested classes use '$' in JVM binary names, so Outer.Inner becomes Outer$Inner; in
        // package a.b the loaded name is a.b.Outer$Inner, and in the root package just
        // Outer$Inner.
        val relativeName = classId.relativeName.unsafe.text.replace('.', '$')
        val packageName = classId.packageName
        val loaded = ClassLookup.tryLoadClass(
            if (!packageName.unsafe.isRoot()) "$packageName.$relativeName" else relativeName,
            target as ClassLoader,
        )
        if (loaded != null) {
            val kotlinClass = KotlinClassReader.create(loaded)
            if (kotlinClass != null) {
                return ClassFindResult(kotlinClass, 21)
            }
        }
        return null
    }

    override fun isExplicit(): Boolean = true

    override fun firstIndex(): Long = 0L

    override fun segmentCount(periodDuration: Long): Long = 1L

    override fun setExtras(bundle: Bundle) {
        ContentInfoCalls.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun availableCount(periodDuration: Long, now: Long): Long = 1L

    /**
     * Does nothing for a null target; otherwise asks the input method service to hide soft input
     * for the view's window with no flags.
     */
    fun hideSoftInput() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * target must be a function returning an SdkCore or null, as the provider constructor stores;
     * without a core or logger the message is dropped, otherwise logged as a lambda.
     */
    fun logWarning(message: String) {
        @Suppress("UNCHECKED_CAST")
        val sdkCore = (target as () -> Any?).invoke() as SdkCore?
        val logger = sdkCore?.internalLogger()
        if (logger != null) {
            logger.log(5, DataCategory.MAINTAINER, { message })
        }
    }

    /**
     * Once every sample wrapper is prepared, collects their track groups and reports the period
     * as prepared.
     */
    fun onWrapperPrepared() {
        val period = target as StreamPeriod
        // The predecrement lets only the call that brings pendingPrepareCount to 0 or below
        // continue; with three wrappers the first two calls return early.
        if (--period.pendingPrepareCount > 0) {
            return
        }
        // Two passes: the first sums trackGroups.a to size the array, the second copies groups in
        // wrapper order; with wrappers holding 2 and 3 groups, total is 5 and the second wrapper's
        // groups land at indexes 2 to 4.
        var total = 0
        for (wrapper in period.wrappers) {
            wrapper.assertPrepared()
            total += wrapper.trackGroups.a
        }
        val groups = arrayOfNulls<e0_2>(total)
        var index = 0
        for (wrapper in period.wrappers) {
            wrapper.assertPrepared()
            val count = wrapper.trackGroups.a
            var i = 0
            while (i < count) {
                wrapper.assertPrepared()
                groups[index] = wrapper.trackGroups.a(i)
                i++
                index++
            }
        }
        // Stored before onPrepared runs, so the callback can read the combined groups.
        period.trackGroups = r0_2(groups)
        period.callback.onPrepared(period)
    }

    fun postResponse(request: QueuedRequest, response: RequestResult?, completion: CompletionTask?) {
        // The delivered flag is set under the request's lock before the delivery task is queued,
        // so code checking it under that lock sees it set by then.
        synchronized(request.lock) {
            request.responseDelivered = true
        }
        request.addMarker("post-response")
        (target as DeliveryExecutor).execute(DeliveryTask(request, response, completion, 2))
    }

    constructor(provider: () -> Any?) {
        target = provider
    }

    constructor(kind: Int) {
        // Kind 9 stores a HashSet, 25 a GrowableVector with 16 empty LayoutEntry slots, and any
        // other number, such as 0, a CopyOnWriteArraySet.
        target = when (kind) {
            9 -> HashSet<Any>()
            25 -> GrowableVector(arrayOfNulls<LayoutEntry>(16))
            else -> CopyOnWriteArraySet<Any>()
        }
    }

    /**
     * Creates the builder that build, setLinkUri, setFlags and setExtras operate on.
     */
    constructor(data: ClipData, source: Int) {
        target = ContentInfoCalls.newBuilder(data, source)
    }

    /**
     * Leaves target null until assigned through the public field.
     */
    constructor()
}
