package net.evtelin

import app.support.AnonymousIdFactory
import errors.InvalidResponseException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import ntp.Callback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** SharedHelper kind 27 queries an SNTP server that answers on 127.0.0.1:123. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SntpQueryTest {
    private fun answerOnce(mode: Int, aheadMs: Long): Thread {
        // The socket is bound before the thread starts, so a request sent right away cannot arrive
        // before anything listens.
        val socket = DatagramSocket(123, InetAddress.getByName("127.0.0.1"))
        return Thread {
            socket.use {
                val request = DatagramPacket(ByteArray(48), 48)
                it.receive(request)
                val reply = ByteArray(48)
                // The first byte packs leap indicator 0, version 4 in bits 3 to 5, and the mode in
                // the low three bits; for mode 4, 4 shl 3 or 4 is 36.
                reply[0] = (4 shl 3 or mode).toByte()
                // Stratum 1, a primary server.
                reply[1] = 1
                // originate = the client's transmit time; receive and transmit = that time plus aheadMs
                System.arraycopy(request.data, 40, reply, 24, 8)
                val serverMs = SharedHelper.readNtpTimestamp(40, request.data) + aheadMs
                for (offset in intArrayOf(32, 40)) writeTimestamp(reply, offset, serverMs)
                it.send(DatagramPacket(reply, 48, request.socketAddress))
            }
        }.apply { start() }
    }

    private fun writeTimestamp(buffer: ByteArray, at: Int, ms: Long) {
        // 2208988800 is the offset between the NTP and Unix epochs in seconds.
        val seconds = ms / 1000 + 2208988800L
        // The fraction is in units of 2^-32 seconds: 500 ms gives 500 * 4294967296 / 1000 =
        // 2147483648.
        val fraction = (ms % 1000) * 4294967296L / 1000
        for (i in 0..3) {
            buffer[at + i] = (seconds shr (24 - 8 * i)).toByte()
            buffer[at + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
        }
    }

    private val client = SharedHelper(AnonymousIdFactory(24), object : Callback {}, object : Callback {})

    @Test
    fun offsetIsHowFarTheServerIsAhead() {
        val server = answerOnce(mode = 4, aheadMs = 5000)
        val result = client.queryNtpTime("127.0.0.1", 2000L)
        server.join()
        // the timestamps carry whole milliseconds, truncated on both sides
        assertTrue("offset ${result.offsetMs}", result.offsetMs in 4995..5005)
    }

    @Test
    fun clientModeReplyIsRefused() {
        val server = answerOnce(mode = 3, aheadMs = 0)
        val error = runCatching { client.queryNtpTime("127.0.0.1", 2000L) }.exceptionOrNull()
        server.join()
        // Mode 3 is the client mode, so a reply carrying it is refused with this exact message.
        assertEquals("untrusted mode: 3", (error as InvalidResponseException).message)
    }
}
