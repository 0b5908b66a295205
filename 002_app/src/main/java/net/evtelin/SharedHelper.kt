/*
 * Serves as one object behind many callback and factory interfaces: the kind chosen at
 * construction decides what the delegate holds, and each method casts the delegate to the type it
 * needs. Loader, fetcher and list-bound methods wrap asset managers, content resolvers, ring
 * buffers or a list layout. Other methods build and queue analytics events, query an NTP server
 * over UDP, read ID3 tags, copy a stream into a file through a pooled buffer, or resolve a themed
 * colour. A method called on a helper whose delegate has another type fails at the cast, so
 * callers must pair each method with the constructor or kind that sets the matching delegate.
 * selectFrame is the only method here that replaces the delegate after construction.
 */
package net.evtelin

import analytics.AnalyticsTracker
import analytics.DistinctIdMessage
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.I_2
import app.support.AnonymousIdFactory
import app.support.CompatIdFactory
import bytes.BitReader
import com.google.gson.p_2
import com.google.gson.r_2
import com.google.gson.x_2
import defaults.DefaultHolder
import encode.EncodeOptions
import encode.FileEncoder
import errors.InvalidResponseException
import events.EventFactory
import fetch.AssetStreamFetcher
import fetch.ContentFetcher
import fetch.Fetcher
import frames.Frame
import frames.FrameException
import frames.FrameInfo
import graphics.ColorHolder
import graphics.ColorSource
import id3.TagDecoder
import json.TreeAdapter
import json.TreeReader
import list.BoundsCallback
import list.ListLayout
import list.ListLayoutParams
import loader.AssetFetcherSource
import loader.AssetLoader
import loader.BufferedLoader
import loader.ContentUriLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.RingBuffer
import loader.Timeout
import loader.Venue
import media.InputSource
import node.NodeLocals
import ntp.Callback
import ntp.NtpResult
import pool.ByteArrayPool
import reflect.TypeKey
import screens.FragmentCallback
import screens.HostFragment
import state.StateHolder
import storage.ContextStore
import subtitle.cue.DispatchAdapter
import text.StringFormatter
import theme.ColorLocals
import theme.ColorValue
import theme.ContentColorLocals
import theme.ThemedNode
import widget.TextViewWrapper
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementation shared by several callbacks and factories; [kind] selects the
 * behaviour and [delegate] holds the object that behaviour works on.
 */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
class SharedHelper :
    BoundsCallback,
    LoaderFactory,
    AssetFetcherSource,
    FileEncoder,
    Venue,
    ColorSource,
    x_2,
    p_2,
    FragmentCallback,
    I_2 {

    /**
     * Chooses the behaviour of build, toString and the single-int constructor, and is fixed once
     * the helper is constructed.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable; each method assumes a specific runtime type here, so it has to match the
     * kind in use.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Sets only the kind and leaves delegate null, so methods that cast it to a non-null type fail
     * until it is set.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the delegate as given, without checking it against the kind.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Builds a default delegate for the kind: kind 16 gives the BitReader that parseId3Tag reads
     * headers through, and kind 5 gives the RingBuffer that build hands to BufferedLoader. Any
     * kind not listed gets a DefaultHolder.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> delegate = RingBuffer(7)
            6 -> delegate = Timeout(500L)
            10 -> delegate = AtomicInteger(0)
            15 -> delegate = Region()
            16 -> delegate = BitReader(10)
            24 -> delegate = if (Build.VERSION.SDK_INT >= 28) AnonymousIdFactory(24) else CompatIdFactory(25)
            else -> delegate = DefaultHolder()
        }
    }

    constructor(context: Context) {
        kind = 0
        delegate = ContextStore(context, 2, false)
    }

    /**
     * Holds the flag in an AtomicBoolean so it can be read and changed across threads.
     */
    constructor(enabled: Boolean) {
        kind = 18
        delegate = AtomicBoolean(enabled)
    }

    /**
     * Keeps only the clock, which queryNtpTime later passes into each NtpResult.
     */
    constructor(clock: AnonymousIdFactory, first: Callback, second: Callback) {
        kind = 27
        delegate = clock
    }

    constructor(view: TextView) {
        kind = 20
        delegate = TextViewWrapper(view)
    }

    /**
     * Reads the delegate as a ContentResolver, so this path works only on a helper built with one.
     */
    override fun createUrlFetcher(
        uri: Uri
    ): Fetcher {
        return ContentFetcher(
            (delegate as ContentResolver),
            uri, 1
        )
    }

    /**
     * Queues an "$add" event that adds d1 to the property named s. When the tracker is disabled
     * nothing is built, and a JSONException while building properties is logged rather than
     * thrown. Example: ("plays", 1.0) produces {"$add": {"plays": 1.0}} plus the identity fields
     * from buildEventProperties.
     */
    fun incrementProperty(s: String, d1: Double) {
        val b = delegate as AnalyticsTracker
        if (!b.isDisabled()) {
            val map = HashMap<String, Double>()
            map[s] = d1
            if (!b.isDisabled()) {
                val obj = JSONObject(map)
                val json = "\$add"
                try {
                    AnalyticsTracker.enqueue(b, buildEventProperties(obj, json))
                } catch (e: JSONException) {
                    EventFactory.logError(
                        "MixpanelAPI.API",
                        "Exception incrementing properties",
                        e
                    )
                }
            }
        }
    }

    /**
     * Sends one NTP request to port 123 of host and blocks for the reply. It returns the local
     * wall time at receipt, the matching elapsed-realtime ticks and the clock offset in
     * milliseconds. timeout is the socket read limit in milliseconds and must not be null. Any
     * failure, including a read timeout or a rejected response, closes the socket and rethrows.
     */
    fun queryNtpTime(host: String, timeout: Long?): NtpResult {
        var socket: DatagramSocket? = null
        val result = try {
            val address = InetAddress.getByName(host)
            socket = DatagramSocket()
            socket.soTimeout = timeout!!.toInt()
            // 48 bytes is the fixed NTP packet size; bytes 40 to 47 carry the transmit timestamp
            // as 32-bit seconds followed by a 32-bit fraction.
            val msgBuf = ByteArray(48)
            val packet =
                java.net.DatagramPacket(
                    msgBuf, 48, address, 123
                )
            msgBuf[0] = 0x1B
            val requestTime = System.currentTimeMillis()
            // Elapsed realtime is monotonic, so the receive time derived from it is unaffected if
            // the wall clock is changed during the exchange.
            val requestTicks = SystemClock.elapsedRealtime()
            val l1 = requestTime / 1000
            // Example: requestTime 5250 gives l1 5 and l2 2208988805, written big-endian into
            // bytes 40 to 43.
            val l2 = l1 + 2208988800L
            msgBuf[40] = (l2 shr 24).toByte()
            msgBuf[41] = (l2 shr 16).toByte()
            msgBuf[42] = (l2 shr 8).toByte()
            msgBuf[43] = l2.toByte()
            // Scales the millisecond remainder to a 32-bit fraction: for 250 ms, 250 * 4294967296
            // / 1000 = 1073741824, whose top three bytes fill bytes 44 to 46.
            val l3 = (requestTime - l1 * 1000) * 4294967296L / 1000L
            msgBuf[44] = (l3 shr 24).toByte()
            msgBuf[45] = (l3 shr 16).toByte()
            msgBuf[46] = (l3 shr 8).toByte()
            msgBuf[47] = (Math.random() * 255.0).toInt().toByte()
            socket.send(packet)
            // The reply buffer starts as a copy of the request and is overwritten by receive.
            val responseArray = Arrays.copyOf(msgBuf, 48)
            val datagerBuilder = DatagramPacket(
                responseArray,
                responseArray.size
            )
            socket.receive(datagerBuilder)
            val responseTicks = SystemClock.elapsedRealtime()
            // Example: requestTime 5250 with 120 ticks between send and receive gives a
            // responseTime of 5370.
            val responseTime = responseTicks - requestTicks + requestTime
            val header = responseArray[0]
            val ss = responseArray[1].toInt() and 0xff
            // The originate field echoes the request's transmit time, and receive and transmit are
            // the server's stamps, all converted to Unix milliseconds.
            val originate = readNtpTimestamp(24, responseArray)
            val receive = readNtpTimestamp(32, responseArray)
            val transmit = readNtpTimestamp(40, responseArray)
            validateNtpResponse(
                (header.toInt() shr 6 and 3).toByte(),
                (header.toInt() and 7).toByte(),
                ss,
                transmit
            )
            // Example: originate 1000, receive 1600, transmit 1610 and responseTime 1100 give
            // ((1610 - 1100) + (1600 - 1000)) / 2 = 555.
            val clockOffset = (transmit - responseTime + (receive - originate)) / 2
            NtpResult(
                responseTime,
                responseTicks,
                clockOffset,
                delegate as AnonymousIdFactory
            )
        } catch (e: Throwable) {
            // socket is still null if the failure happened before it was created.
            socket?.close()
            throw e
        }
        // Reached only on success, after the socket was created.
        socket!!.close()
        return result
    }

    /**
     * Resolves the colour in order of fallback. The node's own colour source wins unless it
     * returns 16; next comes the ColorLocals value if present and not 16; otherwise the
     * ContentColorLocals value is used, which must be present.
     */
    override fun getTimeMillis(): Long {
        val b = delegate as ThemedNode
        val c = b.colorSource.getTimeMillis()
        if (c != 16L) return c
        val y = NodeLocals.currentValueOf(
            b,
            ColorLocals.local
        )
        as ColorValue?
        if (y != null) {
            val l2 = y.value
            if (l2 != 16L) return l2
        }
        return (NodeLocals.currentValueOf(
            b,
            ContentColorLocals.local
        )
        as ColorHolder)
        .value
    }

    fun refresh() {
        delegate as StateHolder
    }

    /**
     * Returns null for a null element; otherwise it reads the tree through a TreeReader together
     * with the type token for c.
     */
    fun fromJson(element: r_2?, c: Class<*>): Any? {
        val gson = (delegate as TreeAdapter).gson
        val token = TypeKey.get(c as Type)
        if (element == null) {
            return null
        }
        return gson.b(TreeReader(element), token)
    }

    /**
     * Kind 4 expects an AssetManager delegate and passes this helper as the asset fetcher source.
     * Kind 5 expects the RingBuffer from the int constructor. Every other kind passes this helper
     * to ContentUriLoader.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            4 -> AssetLoader(0, delegate as AssetManager, this)
            5 -> BufferedLoader(delegate as RingBuffer, 1)
            else -> ContentUriLoader(this)
        }
    }

    /**
     * Includes the bottom margin, so the bound covers all the space the child reserves.
     */
    override fun getViewBottom(view: View): Int {
        val layoutParams = view.getLayoutParams() as ListLayoutParams
        return (delegate as ListLayout).getBottomOf(view) + layoutParams.bottomMargin
    }

    /**
     * Reads consecutive ID3 tags from the start of the input by peeking, decodes only the first
     * and skips the rest. It then leaves the peek position just past all of them. Returns null if
     * the input does not start with a tag or ends before a 10-byte header.
     */
    fun parseId3Tag(id3: InputSource, adapter: DispatchAdapter): androidx.media3.common.I_2? {
        val b = delegate as BitReader
        var metadata: androidx.media3.common.I_2? = null
        var i = 0
        while (true) {
            try {
                id3.peek(0, b.data, 10)
            } catch (e: EOFException) {
                break
            }
            b.setPosition(0)
            // "ID3" tag header
            if (b.readInt24() != 4801587) {
                break
            }
            // Skips the version and flag bytes that follow the signature.
            b.skipBytes(3)
            // The size excludes the 10-byte header, so a tag with tagSize 1000 spans i1 = 1010
            // bytes.
            val tagSize = b.readSyncSafeInt()
            val i1 = tagSize + 10
            if (metadata == null) {
                val bs = ByteArray(i1)
                // The decoder receives the whole tag including its header, so the header already
                // peeked is copied ahead of the body.
                java.lang.System.arraycopy(b.data, 0, bs, 0, 10)
                id3.peek(10, bs, tagSize)
                metadata = TagDecoder(adapter)
                    .decode(i1, bs)
            } else {
                id3.skipPeek(tagSize)
            }
            i += i1
        }
        // i is the sum of all tag lengths; for example, tags of 1010 and 60 bytes leave the peek
        // position at 1070.
        id3.resetPeek()
        id3.skipPeek(i)
        return metadata
    }

    override fun getChildCount(): Int {
        return (delegate as ListLayout).getPaddingTop()
    }

    /**
     * Bottom limit of the content area, computed as layout height minus bottom padding.
     */
    override fun getContentBottom(): Int {
        val b = delegate as ListLayout
        return b.height - b.getPaddingBottom()
    }

    /**
     * Streams asset s from the manager passed in, not from the delegate.
     */
    override fun openAsset(manager: AssetManager, s: String): Fetcher {
        return AssetStreamFetcher(
            manager,
            s,
            0
        )
    }

    /**
     * Wraps o under key s together with the tracker token, the current time, the persisted-id
     * flag, the device id when known, the distinct id and metadata.
     */
    fun buildEventProperties(
        o: Any?,
        s: String
    ): JSONObject {
        val infoList = JSONObject()
        val g1 = (delegate as AnalyticsTracker).identity
        // The identity is loaded on first use under its own lock, so concurrent callers trigger a
        // single load.
        val l: String? = synchronized(g1) {
            if (!g1.loaded) {
                g1.load()
            }
            g1.distinctId
        }
        val b = (delegate as AnalyticsTracker)
        val s1 = b.getDeviceId()
        infoList.put(
            s,
            o
        )
        infoList.put(
            "\$token",
            b.token
        )
        infoList.put(
            "\$time",
            System.currentTimeMillis()
        )
        val g2 = b.identity
        val n: Boolean = synchronized(g2) {
            if (!g2.loaded) {
                g2.load()
            }
            g2.hadPersistedDistinctId
        }
        infoList.put(
            "\$had_persisted_distinct_id",
            n
        )
        if (s1 != null) {
            infoList.put(
                "\$device_id",
                s1
            )
        }
        // The same distinct id fills both the distinct and user id fields, and both are omitted
        // when no id is known.
        if (l != null) {
            infoList.put(
                "\$distinct_id",
                l
            )
            infoList.put(
                "\$user_id",
                l
            )
        }
        infoList.put(
            "\$mp_metadata",
            b.metadata.build(false)
        )
        return infoList
    }

    override fun getChildAt(i: Int): View {
        return (delegate as ListLayout).getChildAt(i)
    }

    /**
     * Every entry must be a FrameInfo. Each entry of type 1 replaces the delegate with a new
     * Frame, or with null if the Frame constructor throws, so the last such entry decides the
     * result. An empty list, or one without type 1, leaves the delegate unchanged.
     */
    fun selectFrame(list: java.util.ArrayList<*>) {
        for (i in 0..(list.size - 1)) {
            if ((list.get(i) as FrameInfo).type == 1) {
                val info = list.get(i) as FrameInfo
                var frame: Frame? =
                    null
                try {
                    frame =
                        Frame(
                            info
                        )
                } catch (e: FrameException) {
                }
                delegate = frame
            }
        }
    }

    override fun getViewTop(view: View): Int {
        val layoutParams = view.getLayoutParams() as ListLayoutParams
        // Subtracts the top margin, so the bound covers the space reserved above the child.
        return (delegate as ListLayout).getTopOf(view) - layoutParams.topMargin
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 23 appends the fragment held as delegate, which may be null.
            23 -> "${super.toString()}{fragment=${delegate as HostFragment?}}"
            else -> super.toString()
        }
    }

    /**
     * Copies the InputStream o into file through a 64 KiB buffer borrowed from the pool. It
     * returns true only after every byte is written and the output is closed; an IOException
     * leaves the result false. The finally block returns the buffer to the pool in every case, and
     * the input stream is not closed here.
     */
    override fun writeStreamToFile(o: Any?, file: File, options: EncodeOptions): Boolean {
        val data = o as InputStream
        val pool = delegate as ByteArrayPool
        val buffer: ByteArray
        buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var stream: OutputStream? = null
        try {
            stream = java.io.FileOutputStream(file) as OutputStream
            var n: Int
            while (true) {
                n = data.read(buffer)
                if (n == -1) {
                    break
                }
                stream.write(buffer, 0, n)
            }
            stream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
        }
        return success
    }

    companion object {
        /**
         * Stores id as the tracker's distinct id, loading the identity first if needed, and
         * persists it. It then sends a DistinctIdMessage with message code 4 to the message
         * worker.
         */
        @JvmStatic
        fun identify(
            helper: SharedHelper,
            id: String
        ) {
            val tracker = helper.delegate as AnalyticsTracker
            synchronized(tracker.identity) {
                val g1 = tracker.identity
                synchronized(g1) {
                    if (!g1.loaded) {
                        g1.load()
                    }
                    g1.distinctId = id
                    g1.save()
                }
            }
            val b = helper.delegate as AnalyticsTracker
            val idMessage = DistinctIdMessage(id, b.token)
            val b1 = b.messages
            @Suppress("DEPRECATION")
            val message = Message.obtain()
            message.what = 4
            message.obj = idMessage
            b1.worker.send(message)
        }

        @JvmStatic
        fun readUInt32(i: Int, data: ByteArray): Long {
            val b1 = data[i].toInt()
            val b2 = data[i + 1].toInt()
            val b3 = data[i + 2].toInt()
            val b4 = data[i + 3].toInt()

            val i1 = if (b1 and 0x80 == 0x80) 128 + (b1 and 0x7f) else b1
            val i2 = if (b2 and 0x80 == 0x80) 128 + (b2 and 0x7f) else b2
            val i3 = if (b3 and 0x80 == 0x80) 128 + (b3 and 0x7f) else b3
            val i4 = if (b4 and 0x80 == 0x80) 128 + (b4 and 0x7f) else b4

            return (i1.toLong() shl 24) + (i2.toLong() shl 16) + (i3.toLong() shl 8) + i4
        }

        // NTP seconds count from 1900; 2208988800 shifts them to the Unix epoch
        @JvmStatic
        fun readNtpTimestamp(i: Int, packet: ByteArray): Long {
            val a = readUInt32(i, packet)
            val b = readUInt32(i + 4, packet)
            // The fraction is in units of 1/4294967296 second. Example: seconds 2208988801 and
            // fraction 2147483648 give 1 * 1000 + 500 = 1500 ms.
            return (a - 2208988800L) * 1000L + b * 1000L / 4294967296L
        }

        /**
         * Throws InvalidResponseException for leap indicator 3, a mode other than 4 or 5, stratum
         * 0 or above 15, or a zero transmit time. Returning normally means every check passed.
         */
        @JvmStatic
        fun validateNtpResponse(
            li: Byte,
            mode: Byte,
            st: Int,
            trans: Long
        ) {
            if (li.toInt() == 3) throw InvalidResponseException(
                "unsynchronized server"
            )
            if (mode.toInt() != 4 && mode.toInt() != 5) throw InvalidResponseException(
                StringFormatter.format(
                    mode.toInt(),
                    "untrusted mode: "
                )
            )
            if (st == 0 || st > 15) throw InvalidResponseException(
                StringFormatter.format(
                    st,
                    "untrusted stratum: "
                )
            )
            if (trans == 0L) throw InvalidResponseException(
                "zero transmitTime"
            )
        }
    }
}
