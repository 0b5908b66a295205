/*
 * Holds two untyped slots, first and second, whose contents depend on which constructor built the
 * instance. Many small roles are layered on those slots: method-signature registration, lazy
 * capture of a shared SDK core, hash-based sampling, transport backend discovery from manifest
 * metadata, type-parameter bound erasure, an HTTP request loop with retry, presence listener
 * forwarding, track-output lookup, time caching and layout position dispatch. Each method casts
 * the slots to the types its role needs, so an instance must only get calls that match the
 * constructor that filled it; any other call fails with a cast exception. Some roles write results
 * back into a slot, such as the backend map and the captured core, and the companion functions use
 * no instance state.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.BaseBundle
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import androidx.lifecycle.H_2
import androidx.media3.exoplayer.source.e0_2
import collect.ImmutableSeq
import collect.Seqs
import collection.ObjectList
import collection.ScatterMap
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import deferred.DeferredValue
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import erasure.BoundComputation
import erasure.ErasureAttributes
import erasure.ErasureOptions
import errors.UnexpectedTypeException
import errortypes.ErrorType
import escaping.ClassNameEscaper
import extractor.DiscardingTrackOutput
import extractor.TrackOutput
import futures.SettableResult
import http.Call
import http.Callback
import http.CallbackExecutor
import http.CallbackRunnable
import http.Response
import layout.DelegatingNode
import layout.LayoutNode
import layout.LayoutState
import layout.NodeUtils
import layout.PositionAwareNode
import listeners.StatusListener
import logging.InternalLogger
import logging.LogTarget
import media.SourceFactory
import media.SourceHeaders
import media.SourceRequest
import media.SourceUri
import medialog.MediaLog
import modifier.ModifierNode
import network.CacheEntry
import network.ClientError
import network.Header
import network.NetLog
import network.NoConnectionError
import network.RequestError
import network.ServerError
import nullability.StateComputation
import org.json.JSONException
import org.json.JSONObject
import player.MediaSource
import prefs.PreferenceStore
import presence.PresenceExtension
import presence.PresenceListener
import registry.SignatureRegistry
import requests.HttpResponse
import requests.Request
import resolvers.BoundResolver
import responses.NetworkResponse
import command.NetworkUtils
import runtime.ScopeKey
import sampling.SampleRateMessage
import sampling.Sampler
import sdk.SdkCore
import sdkinternal.InternalSdkCore
import sdkregistry.SdkRegistry
import signatures.EnhancementInfo
import signatures.FunctionBuilder
import signatures.TypeQualifiers
import status.StatusUpdate
import storage.LockBasedStorage
import tasks.PendingTasks
import text.Strings
import timesync.SyncResult
import tokens.TokenRequest
import tokens.TokenResult
import tokens.TokenSource
import transport.PresenceMessage
import transport.Transport
import typeutil.TypeUtils
import types.ErasureKey
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.StarProjection
import types.TypeProjection
import types.TypeSubstitutor
import types.UnwrappedType
import types.Variance
import types.flexibleType
import types.inheritEnhancement
import types.replaceArguments
import vector.NodeVector
import work.FailureState
import work.Operation
import work.OperationState
import work.SuccessState
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Unchecked casts are suppressed because every member reads first and second as whatever type its
 * role expects. Nothing checks those types ahead of time, so a wrong pairing of constructor and
 * method only shows up as an exception at the cast.
 */
@Suppress("UNCHECKED_CAST")
class SdkHelper : SuccessContinuation<Long, Any>, Callback, OnCompleteListener<Any?>, SourceFactory, BoundResolver,
    PresenceListener, Operation, Sampler {

    /**
     * Primary slot; for listener wrappers it holds the wrapped listener, and for other roles it
     * holds the transport, context, registry class name, callback or lazy value set by the
     * constructor.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot; depending on the role it holds a cache, a registry, a completion source, an
     * executor holder or a sample-rate supplier, and it may start null and be filled later.
     */
    @JvmField
    var second: Any? = null

    /**
     * Stores both slots as given; the role of the instance is decided only by which methods the
     * caller then invokes.
     */
    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * The flag is not read; it gives this overload a signature distinct from the two-argument
     * constructor while taking the slots in the opposite order.
     */
    constructor(second: Any?, first: Any?, reversed: Boolean) {
        this.second = second
        this.first = first
    }

    /**
     * The options are not read. first becomes a lazy fallback read by resolveBoundType when
     * erasure gives nothing. second becomes a function memoized in lock-based storage, so
     * resolveBound computes each (parameter, attributes) key once.
     */
    constructor(options: ErasureOptions) {
        val storage = LockBasedStorage("Type parameter upper bound erasure results")
        first = lazy(DeferredValue(this, 25))
        second = storage.createMemoizedFunction(BoundComputation(this, 1))
    }

    /**
     * The callback in first runs when getOrInitSdkCore captures a core, and the AtomicReference in
     * second caches that core between calls.
     */
    constructor(onSdkInstanceCaptured: (SdkCore?) -> Unit) {
        first = onSdkInstanceCaptured
        second = AtomicReference<SdkCore?>(null)
    }

    /**
     * The kind code picks which pair of empty containers to create; any code not listed gets two
     * empty ArrayLists, and kind 8 leaves second null.
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> {
                first = NodeVector(arrayOfNulls<LayoutNode>(16))
            }
            11 -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
            13 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            15 -> {
                first = ScatterMap()
                second = ScatterMap()
            }
            22 -> {
                first = H_2<Any?>()
                second = SettableResult()
                // Kind 22 publishes INITIAL through setState right away, so the state holder in
                // first has a value before any caller observes it.
                setState(Operation.INITIAL)
            }
            else -> {
                first = ArrayList<Any?>(0)
                second = ArrayList<Any?>(0)
            }
        }
    }

    /**
     * Kind 28 keeps the application context so no shorter-lived context is retained. Other kinds
     * keep the given context and set second to null, which getBackendFactory needs as the sign
     * that no backend scan has run yet.
     */
    constructor(context: Context?, kind: Int) {
        when (kind) {
            28 -> first = context?.applicationContext
            else -> {
                second = null
                first = context
            }
        }
    }

    constructor(map: Map<*, *>) {
        first = map
        // The map stays in first, and second becomes a nullable memoized function in lock-based
        // storage, so a null result is cached like any other.
        second = LockBasedStorage("Java nullability annotation states").createNullableMemoizedFunction(StateComputation(this, 8))
    }

    constructor(list: ImmutableSeq, trackTypes: IntArray) {
        // The sequence is copied so later changes to the caller's list do not reach this instance.
        first = Seqs.copyOf(list)
        second = trackTypes
    }

    /**
     * Used by registerRef: second is the registry that receives signatures, first is the internal
     * class name that prefixes each key.
     */
    constructor(registry: SignatureRegistry, className: String) {
        second = registry
        first = className
    }

    /**
     * Leaves both slots null; the only instance members that then work without a null cast failure
     * are the companion functions, which read no slots.
     */
    constructor()

    fun registerRef(name: String, descriptor: String, block: (FunctionBuilder) -> Unit) {
        val signatures = (second as SignatureRegistry).signatures
        val builder = FunctionBuilder(this, name, descriptor)
        block(builder)
        val parameters = builder.parameters
        val parameterNames = parameters.map { it.first as String }
        val returnName = builder.returnType.first as String
        val methodName = builder.name
        val jvmDescriptor = StringBuilder().append(methodName).append('(')
            .append(parameterNames.joinToString("", transform = ClassNameEscaper.INSTANCE))
            .append(')').append(if (returnName.length > 1) Strings.surround(';', "L", returnName) else returnName).toString()
        val internalName = first as String
        val key = "$internalName.$jvmDescriptor"
        val returnQualifiers = builder.returnType.second as TypeQualifiers
        val parameterQualifiers = parameters.map { it.second as TypeQualifiers }
        signatures.put(key, EnhancementInfo(returnQualifiers, parameterQualifiers, builder.mode))
    }

    /**
     * Returns the cached core. If none is cached, it captures one under the reference's lock. The
     * lock is taken only when the cache is empty, and the value is checked again inside it, so two
     * threads that race here capture and report a core once. The registry is checked under its own
     * lock before getInstance. While no default core is registered, the method returns null and
     * the next call tries again.
     */
    fun getOrInitSdkCore(): SdkCore? {
        val reference = second as AtomicReference<SdkCore?>
        val core = reference.get()
        var captured: SdkCore? = null
        if (core == null) {
            synchronized(reference) {
                val current = reference.get()
                if (current != null) {
                    captured = current
                } else {
                    val registry = SdkRegistry.registry
                    val isRegistered = synchronized(registry) {
                        registry.instances["_dd.sdk_core.default"] != null
                    }
                    if (isRegistered) {
                        captured = SdkRegistry.getInstance(null)
                        reference.set(captured)
                        (first as (SdkCore?) -> Unit).invoke(captured)
                    }
                }
            }
            return captured
        }
        // Cores that are not InternalSdkCore, or whose state gives no answer, are returned as they
        // are.
        val internalCore = core as? InternalSdkCore
        val isActive: Boolean? = internalCore?.coreState()?.isActive?.get()
        // A stopped core is released so the next call captures a fresh instance
        if (isActive != null && !isActive) {
            // Retries the clear until it succeeds or another thread has already put a different
            // value in, so a core captured concurrently is not wiped out.
            while (!reference.compareAndSet(core, null) && reference.get() === core) {
            }
            return null
        }
        return core
    }

    override fun onSendersInactive() {
        (first as PresenceListener).onSendersInactive()
    }

    /**
     * Gives a stable decision per item. The item's hash is multiplied by a fixed constant with
     * ULong wraparound, then compared with the same fraction of the ULong range as the rate. For
     * rate 25 the threshold is about a quarter of ULong.MAX_VALUE, so about 25% of spread hash
     * values pass. Rates of 100 or more pass everything, and rates of 0 or less pass nothing,
     * without hashing.
     */
    override fun shouldSample(item: Any): Boolean {
        // getSampleRate as shown returns a non-null value in every branch, so the assertion holds.
        val rate = getSampleRate()!!
        if (rate >= 100.0f) return true
        if (rate <= 0.0f) return false
        val hash = (first as (Any) -> ULong).invoke(item) * 1111111111111111111uL
        val threshold = (ULong.MAX_VALUE.toDouble() * rate / 100.0f).toULong()
        return hash < threshold
    }

    /**
     * The first call scans the metadata of the TransportBackendDiscovery service and caches the
     * name-to-class map in second. Later calls, including after an empty scan, only look up the
     * map. A known name is turned into a factory through its public no-argument constructor.
     * Reflection failures are logged and give null, and unknown names give null without a log.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (second == null) {
            val context = first as Context
            var bundle: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // 128 is PackageManager.GET_META_DATA, without which metaData would not be
                    // filled in.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap()
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Only string values under keys starting with backend: count. For key
                    // backend:a.b.Factory with value "x, y", both x and y map to a.b.Factory.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            // Trims spaces and control characters, and drops empty names, so a
                            // trailing comma in the list adds no entry.
                            val backendName = part.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                // 8 is the length of the backend: prefix, so only the class name
                                // is kept.
                                backends[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            // Caching the map here means a failed lookup is not retried, even when the map is
            // empty.
            second = map
        }
        val className = (second as Map<String, String>)[name] ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Prefers the erased default type from the attributes and falls back to the lazy value in
     * first when there is no default or erasure returns null.
     */
    fun resolveBoundType(attributes: ErasureAttributes): UnwrappedType {
        val defaultType = attributes.defaultType
        if (defaultType != null) {
            val erased = TypeUtils.erase(defaultType)
            if (erased != null) {
                return erased
            }
        }
        return (first as Lazy<ErrorType>).value
    }

    /**
     * Goes through the memoized function, so asking twice for the same parameter and attributes
     * reuses the first result.
     */
    fun resolveBound(typeParameter: TypeParameterDescriptor, typeAttr: ErasureAttributes): KotlinType {
        val key = ErasureKey(typeParameter, typeAttr)
        return (second as (ErasureKey) -> KotlinType).invoke(key)
    }

    /**
     * Wraps a request built from uri and headers, together with the source list in second, in a
     * TaggedPair with tag 7.
     */
    override fun create(uri: SourceUri, headers: SourceHeaders): MediaSource {
        // fails fast when no transport is set
        first as Transport
        val request = SourceRequest(uri, headers)
        val sources = second as List<*>
        return TaggedPair(7, request, sources)
    }

    /**
     * Reads the supplier on each call, so rate changes take effect without rebuilding.
     * Out-of-range values are logged and clamped: -5 logs message kind 1 and gives 0, and 150 logs
     * kind 2 and gives 100.
     */
    override fun getSampleRate(): Float? {
        val rate = (second as () -> Number).invoke().toFloat()
        val target = LogTarget.USER
        if (rate < 0.0f) {
            InternalLogger.UNBOUND.log(4, target, SampleRateMessage(1, rate))
            return 0.0f
        }
        if (rate > 100.0f) {
            InternalLogger.UNBOUND.log(4, target, SampleRateMessage(2, rate))
            return 100.0f
        }
        return rate
    }

    /**
     * Only the SparseIntArray in first is cleared; the second one created by kind 11 keeps its
     * entries.
     */
    fun clear() {
        (first as SparseIntArray).clear()
    }

    override fun onSendersActive() {
        (first as PresenceListener).onSendersActive()
    }

    /**
     * The state always goes to the holder in first. second is completed only for a SuccessState,
     * with the state, or a FailureState, with its throwable. Any other state leaves second
     * pending.
     */
    fun setState(state: OperationState) {
        (first as H_2<Any?>).i(state)
        val result = second as SettableResult
        if (state is SuccessState) {
            result.set(state)
            return
        }
        if (state is FailureState) {
            result.setException(state.throwable)
        }
    }

    /**
     * Runs the request until it returns a response or throws. It adds conditional headers from the
     * cache entry and turns 304 into a not-modified response. Non-2xx codes go through the catch
     * block, where each failure kind either throws or becomes a RetryAttempt. A retry doubles the
     * policy timeout and loops again. The policy's count is raised before the check, so a policy
     * starting at 0 allows one retry and the next failure gives up.
     */
    fun performRequestWithRetries(request: Request): NetworkResponse {
        val requestStart = SystemClock.elapsedRealtime()
        while (true) {
            var httpResponse: HttpResponse? = null
            var responseContents: ByteArray? = null
            val retryAttempt: RetryAttempt
            try {
                val entry: CacheEntry? = request.cacheEntry
                val additionalHeaders: Map<String, String>
                if (entry == null) {
                    additionalHeaders = Collections.emptyMap()
                } else {
                    val headers = HashMap<String, String>()
                    val etag = entry.etag
                    // Cache validators let the server answer 304 instead of resending the body.
                    if (etag != null) {
                        headers["If-None-Match"] = etag
                    }
                    val lastModified = entry.lastModified
                    if (lastModified > 0L) {
                        // HTTP dates need English day and month names in GMT, hence the fixed US
                        // locale and time zone whatever the device settings.
                        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        headers["If-Modified-Since"] = format.format(Date(lastModified))
                    }
                    additionalHeaders = headers
                }
                httpResponse = (first as Transport).execute(request, additionalHeaders)
                val statusCode = httpResponse.statusCode
                val headers = Collections.unmodifiableList(httpResponse.headers)
                if (statusCode == 304) {
                    SystemClock.elapsedRealtime()
                    return NetworkUtils.notModifiedResponse(request, headers)
                }
                // A missing body stream becomes an empty array, so the response always carries
                // non-null bytes.
                val content = httpResponse.content as InputStream?
                responseContents = if (content != null) {
                    NetworkUtils.readBody(content, httpResponse.contentLength, second as HttpResponse)
                } else {
                    ByteArray(0)
                }
                val lifetime = SystemClock.elapsedRealtime() - requestStart
                // Responses are logged when verbose logging is on, or when the whole request,
                // retries included, took more than 3000 ms.
                if (NetLog.enabled || lifetime > 3000L) {
                    NetLog.verbose(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request, lifetime, responseContents?.size ?: "null", statusCode, request.retryPolicy.retryCount
                    )
                }
                if (statusCode < 200 || statusCode > 299) {
                    // Non-2xx codes become an IOException so they go through the same error
                    // handling as transport failures, with httpResponse and responseContents
                    // already set.
                    throw IOException()
                }
                SystemClock.elapsedRealtime()
                return NetworkResponse(responseContents, false, headers)
            } catch (e: IOException) {
                // Timeouts are retried under the reason socket, whether or not a response arrived.
                if (e is SocketTimeoutException) {
                    retryAttempt = RetryAttempt(10, "socket", ServerError())
                } else {
                    val url = request.url
                    if (e is MalformedURLException) {
                        throw RuntimeException("Bad URL $url", e)
                    }
                    // A null response means execute itself failed, so no connection was made and
                    // retrying is not tried.
                    if (httpResponse == null) {
                        throw NoConnectionError(e)
                    }
                    val statusCode = httpResponse.statusCode
                    NetLog.error("Unexpected response code %d for %s", statusCode, url)
                    if (responseContents != null) {
                        val headers: List<Header>? = Collections.unmodifiableList(httpResponse.headers)
                        SystemClock.elapsedRealtime()
                        if (headers != null) {
                            if (headers.isEmpty()) {
                                Collections.emptyMap<String, String>()
                            } else {
                                val headerMap = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
                                for (header in headers) {
                                    headerMap[header.name] = header.value
                                }
                            }
                        }
                        if (headers != null) {
                            Collections.unmodifiableList(headers)
                        }
                        // 401 and 403 are retried under the reason auth. Other 4xx codes throw
                        // ClientError and everything else throws ServerError, so neither is
                        // retried.
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode in 400..499) {
                                throw ClientError()
                            }
                            throw ServerError()
                        }
                        retryAttempt = RetryAttempt(10, "auth", ServerError())
                    } else {
                        // Reached when a response arrived but reading its body failed, so
                        // responseContents stayed null.
                        retryAttempt = RetryAttempt(10, "network", ServerError())
                    }
                }
            }
            val reason = retryAttempt.reason as String
            val policy = request.retryPolicy
            val timeout = policy.timeoutMs
            try {
                val error = retryAttempt.error as RequestError
                val count = ++policy.retryCount
                // Doubles the timeout: 2500 ms becomes 5000 ms. The marker below still shows the
                // timeout from before this attempt.
                policy.timeoutMs = (timeout * 1.0f).toInt() + timeout
                if (count > 1) {
                    throw error
                }
            } catch (e: RequestError) {
                // Giving up adds a marker naming the failure kind before throwing the stored error
                // to the caller.
                request.addMarker("$reason-timeout-giveup [timeout=$timeout]")
                throw e
            }
            request.addMarker("$reason-retry [timeout=$timeout]")
        }
    }

    /**
     * Drops the completion source from the pending set under the set's lock once the task
     * finishes, whatever its outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        val pending = first as PendingTasks
        val source = second as TaskCompletionSource<*>
        synchronized(pending.lock) {
            pending.sources.remove(source)
        }
    }

    /**
     * Hands the failure to a CallbackRunnable on the executor in second, with tag 1, so the
     * callback in first is not called on the calling thread.
     */
    override fun onFailure(call: Call, t: Throwable) {
        (second as CallbackExecutor).executor.execute(CallbackRunnable(this, first as Callback, t, 1))
    }

    /**
     * Same as onFailure but passes the response with tag 0.
     */
    override fun onResponse(call: Call, response: Response) {
        (second as CallbackExecutor).executor.execute(CallbackRunnable(this, first as Callback, response, 0))
    }

    /**
     * Erases each type for use as a bound, and the resulting set drops duplicates. For class
     * types, each argument is kept only if the substitutor knows its type and its parameter has
     * not been visited; otherwise it becomes a star projection. A flexible type has its lower and
     * upper bounds handled separately. The result is substituted with OUT variance. For type
     * parameters, a visited one gives the fallback from resolveBoundType, and an unvisited one
     * expands its upper bounds recursively. Types with other declarations add nothing.
     */
    fun expandTypeParameters(
        substitutor: TypeSubstitutor,
        types: List<KotlinType>,
        attributes: ErasureAttributes
    ): Set<KotlinType> = buildSet {
        val iterator = types.iterator()
        while (iterator.hasNext()) {
            val type = iterator.next()
            val declaration = type.typeConstructor().declaration()
            if (declaration is ClassDescriptor) {
                val visited = attributes.visitedTypeParameters
                val unwrapped = type.unwrap()

                // keeps an argument only when it is substitutable and its parameter was not visited yet
                fun projectionFor(parameter: TypeParameterDescriptor): TypeProjection {
                    // A type with fewer arguments than parameters gets a star projection for the
                    // missing ones instead of failing on the index.
                    val argument = type.arguments().getOrNull(parameter.index)
                    val isVisited = visited != null && visited.contains(parameter)
                    if (argument != null && !isVisited && substitutor.substitution().get(argument.type) != null) {
                        return argument
                    }
                    return StarProjection(parameter)
                }

                val erased: UnwrappedType
                if (unwrapped is FlexibleType) {
                    var lower = unwrapped.lowerBound
                    if (lower.typeConstructor().parameters.isNotEmpty() && lower.typeConstructor().declaration() != null) {
                        lower = lower.replaceArguments(lower.typeConstructor().parameters.map { projectionFor(it) })
                    }
                    var upper = unwrapped.upperBound
                    if (upper.typeConstructor().parameters.isNotEmpty() && upper.typeConstructor().declaration() != null) {
                        upper = upper.replaceArguments(upper.typeConstructor().parameters.map { projectionFor(it) })
                    }
                    erased = flexibleType(lower, upper)
                } else {
                    if (unwrapped !is SimpleType) {
                        // Only flexible and simple types can be rebuilt with replaced arguments;
                        // any other unwrapped form is rejected.
                        throw UnexpectedTypeException(0)
                    }
                    erased = if (unwrapped.typeConstructor().parameters.isNotEmpty() && unwrapped.typeConstructor().declaration() != null) {
                        unwrapped.replaceArguments(unwrapped.typeConstructor().parameters.map { projectionFor(it) })
                    } else {
                        unwrapped
                    }
                }
                add(substitutor.safeSubstitute(erased.inheritEnhancement(unwrapped), Variance.OUT))
            } else if (declaration is TypeParameterDescriptor) {
                val visited = attributes.visitedTypeParameters
                if (visited != null && visited.contains(declaration)) {
                    add(resolveBoundType(attributes))
                } else {
                    addAll(expandTypeParameters(substitutor, declaration.upperBounds, attributes))
                }
            }
        }
    }

    /**
     * Forwards the event first, so the wrapped listener sees it even if the JSON is malformed. The
     * sender is then recorded by id, mapped to its user agent, and onSendersActive fires when the
     * set holds exactly one entry. Re-adding an id that is the only entry overwrites it, leaves
     * the size at 1, and fires onSendersActive again. JSON errors are logged at level 5 and stop
     * the update.
     */
    override fun onSenderAdded(sender: JSONObject) {
        val extension = second as PresenceExtension
        val listener = first as PresenceListener
        listener.onSenderAdded(sender)
        try {
            OperationState.debug("VZBSDK_PresenceExtension", "Adding sender $sender")
            extension.senders.put(sender.getString("senderId"), sender.getString("userAgent"))
            OperationState.debug("VZBSDK_PresenceExtension", "Available senders " + extension.senders.size)
            if (extension.senders.size == 1) {
                listener.onSendersActive()
                return
            }
            OperationState.debug(
                "VZBSDK_PresenceExtension",
                "Do not call onSendersActive as the available senders are " + extension.senders.size
            )
        } catch (e: JSONException) {
            OperationState.log("VZBSDK_PresenceExtension", "Failed to add sender to the connected list ", 5, e)
        }
    }

    /**
     * Returns the output whose index matches the first occurrence of the track type. An unmatched
     * type is logged and gets a discarding output, so its samples are dropped instead of causing
     * an exception.
     */
    fun outputFor(type: Int): TrackOutput {
        var index = 0
        while (true) {
            val trackTypes = first as IntArray
            if (index >= trackTypes.size) {
                break
            }
            if (type == trackTypes[index]) {
                return (second as Array<e0_2>)[index]
            }
            index++
        }
        MediaLog.warn("BaseMediaChunkOutput", "Unmatched track of type: $type")
        return DiscardingTrackOutput()
    }

    /**
     * Any exception, including a cast failure on either slot, is caught and dropped, so a failing
     * listener cannot stop the caller.
     */
    fun deliverSafely() {
        runCatching {
            (first as StatusListener).onStatus(second as StatusUpdate)
        }
    }

    /**
     * Writes the three values of the sync result as three separate edits, each applied
     * asynchronously. Locking on this keeps concurrent calls on one instance from interleaving
     * their writes. A reader can still see some of the three values updated and others not yet.
     */
    fun cacheTime(result: SyncResult) {
        synchronized(this) {
            val currentTime = result.currentTime
            ((first as PreferenceStore).preferences as SharedPreferences).edit()
                .putLong("com.lyft.kronos.cached_current_time", currentTime).apply()
            val elapsedTime = result.elapsedTime
            ((first as PreferenceStore).preferences as SharedPreferences).edit()
                .putLong("com.lyft.kronos.cached_elapsed_time", elapsedTime).apply()
            val offset = result.offset
            ((first as PreferenceStore).preferences as SharedPreferences).edit()
                .putLong("com.lyft.kronos.cached_offset", offset).apply()
        }
    }

    /**
     * Combines the token from the source in first, the value of the request in second and the Long
     * from the previous task into an already-completed task.
     */
    override fun then(value: Long): Task<Any> {
        val request = second as TokenRequest
        return Tasks.forResult(TokenResult((first as TokenSource).token, request.value, value))
    }

    /**
     * Returns normally only when the key is absent or its list is empty. A value that is not an
     * ObjectList throws ClassCastException. A non-empty list throws NullPointerException when its
     * first element is null, and ClassCastException otherwise.
     */
    fun firstValueOf(key: ScopeKey) {
        val value = (second as ScatterMap).lookup(key)
        if (value != null) {
            if (value !is ObjectList) {
                throw ClassCastException()
            }
            val content = value.content
            if (value.size > 0) {
                if (content[0] == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap"
                    )
                }
                throw ClassCastException()
            }
        }
    }

    /**
     * Forwards the event first, then removes the sender by id. The finally block runs the size
     * check even when the JSON has no senderId. onSendersInactive fires whenever the set is empty
     * afterwards, including when an unknown id is removed from an already empty set.
     */
    override fun onSenderRemoved(sender: JSONObject) {
        val extension = second as PresenceExtension
        val listener = first as PresenceListener
        listener.onSenderRemoved(sender)
        try {
            OperationState.debug("VZBSDK_PresenceExtension", "Removing sender $sender")
            extension.senders.remove(sender.getString("senderId"))
        } catch (e: JSONException) {
            OperationState.log("VZBSDK_PresenceExtension", "Failed to remove sender from the connected list ", 5, e)
        } finally {
            OperationState.debug("VZBSDK_PresenceExtension", "Available senders " + extension.senders.size)
            if (extension.senders.size == 0) {
                listener.onSendersInactive()
            }
        }
    }

    override fun onMessage(message: PresenceMessage) {
        (first as PresenceListener).onMessage(message)
    }

    /**
     * Same as create but with a request built from defaults.
     */
    override fun createDefault(): MediaSource {
        // fails fast when no transport is set
        first as Transport
        val request = SourceRequest()
        val sources = second as List<*>
        return TaggedPair(7, request, sources)
    }

    companion object {

        /**
         * Sends onGloballyPositioned to the position-aware modifier nodes of each active layout
         * node, then recurses into its children. A node's own callbacks are skipped while it is
         * not idle, has pending measure or layout, is deactivated or is not placed. Its children
         * are still visited, and needsUpdate is cleared either way. Nodes with activeCount 0 are
         * skipped together with their whole subtree.
         */
        @JvmStatic
        fun dispatchPositioned(node: LayoutNode) {
            if (node.activeCount > 0) {
                val state = node.layoutDelegate.layoutState
                if (state == LayoutState.Idle && !node.isMeasurePending() && !node.isLayoutPending() &&
                    !node.isDeactivated && node.isPlaced()
                ) {
                    val chain = node.nodes
                    // aggregateChildKindSet shows whether this node or any later one in the chain
                    // has the 0x100 kind bit, the same value passed as 256 to requireCoordinator;
                    // without it the chain walk is skipped.
                    if (((chain.head as ModifierNode).aggregateChildKindSet and 0x100) != 0) {
                        var current: ModifierNode? = chain.head as ModifierNode
                        while (current != null) {
                            if ((current.kindSet and 0x100) != 0) {
                                var target: ModifierNode? = current
                                var stack: NodeVector<ModifierNode?>? = null
                                while (target != null) {
                                    if (target is PositionAwareNode) {
                                        target.onGloballyPositioned(NodeUtils.requireCoordinator(target, 256))
                                    } else if ((target.kindSet and 0x100) != 0 && target is DelegatingNode) {
                                        var delegate: ModifierNode? = target.delegate
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x100) != 0) {
                                                if (++matches == 1) {
                                                    target = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (target != null) {
                                                        stack.add(target)
                                                        target = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // a single match is visited directly without using the stack
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    // Pops the next pending delegate, ending the walk for this
                                    // chain entry when the stack is empty or was never created.
                                    target = NodeUtils.popOrNull(stack)
                                }
                            }
                            // Stops the walk as soon as no later node in the chain has the bit.
                            if ((current.aggregateChildKindSet and 0x100) == 0) {
                                break
                            }
                            current = current.child
                        }
                    }
                }
                node.needsUpdate = false
                val children = node.children()
                val content = children.content
                val size = children.size
                for (index in 0 until size) {
                    dispatchPositioned(content[index] as LayoutNode)
                }
            }
        }

        /**
         * Counts complete groups of groupSize among count items. For groupSize 1 or more, inGroup
         * resets on reaching groupSize, so the result is count divided by groupSize rounded down:
         * count 5 with groupSize 2 gives 2. The inGroup > groupSize branch and the final +1 only
         * apply when groupSize is 0 or negative, and then every item starts a group and one extra
         * is added: count 3 with groupSize 0 gives 4.
         */
        @JvmStatic
        fun groupCount(count: Int, groupSize: Int): Int {
            var inGroup = 0
            var groups = 0
            for (index in 0 until count) {
                if (++inGroup == groupSize) {
                    groups++
                    inGroup = 0
                } else if (inGroup > groupSize) {
                    groups++
                    inGroup = 1
                }
            }
            return if (inGroup + 1 > groupSize) groups + 1 else groups
        }
    }

    /** The receiver registration holder (first: the LocalBroadcastManager, second: the receiver): unregisters, never throws. */
    fun flushSafely() {
        // Nothing is logged on failure, so a failed unregister is not visible to the caller.
        runCatching {
            (first as androidx.localbroadcastmanager.content.LocalBroadcastManager).unregisterReceiver(second as android.content.BroadcastReceiver)
        }
    }
}
