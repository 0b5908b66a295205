/*
 * Checks ByteStreams against streams that return their data in pieces. readAllBytes must rebuild
 * the exact bytes whatever the buffer sizes, and concat must take just the requested count from
 * the head of a deque of buffers.
 */
package io

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.InputStream

class ByteStreamsTest {
    /** A stream that hands out at most 100 bytes a read, so buffers fill over several reads. */
    private class TrickleStream(data: ByteArray) : InputStream() {
        private val inner = ByteArrayInputStream(data)
        override fun read(): Int = inner.read()
        override fun read(b: ByteArray, off: Int, len: Int): Int = inner.read(b, off, minOf(len, 100))
    }

    @Test
    fun readAllBytesReturnsEveryByteAcrossBufferGrowth() {
        // 128 + 512 + 2048 + 8192 fill, the next buffer holds the rest.
        val data = ByteArray(20_000) { (it * 31 % 251).toByte() }
        assertArrayEquals(data, ByteStreams.readAllBytes(TrickleStream(data)))
        // A stream that ends exactly at a buffer boundary, and an empty one.
        val boundary = ByteArray(128 + 512) { it.toByte() }
        assertArrayEquals(boundary, ByteStreams.readAllBytes(ByteArrayInputStream(boundary)))
        assertArrayEquals(ByteArray(0), ByteStreams.readAllBytes(ByteArrayInputStream(ByteArray(0))))
    }

    @Test
    fun concatJoinsTheHeadBuffersToSize() {
        val deque = java.util.ArrayDeque(listOf(byteArrayOf(1, 2), byteArrayOf(3, 4, 5), byteArrayOf(6)))
        // The 4 bytes take [1, 2] whole and the first two of [3, 4, 5]; [6] is never reached.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), ByteStreams.concat(deque, 4))
    }
}
