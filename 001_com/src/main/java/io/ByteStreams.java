/*
 * Reads a whole InputStream into one byte array: readAllBytes fills a deque of growing chunks and
 * concat joins the first size bytes of them. Checked exceptions from the stream are rethrown
 * unchanged through sneakyThrow.
 */
package io;

import numeric.Numbers;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    private static final int BUFFER_SIZE = 8192;
    private static final int MAX_ARRAY_LEN = 2147483639;
    private static final int TO_BYTE_ARRAY_DEQUE_SIZE = 20;

    static {
        new NullOutputStream();
    }

    /**
     * Copies the first chunk out to size bytes, then fills the rest from later chunks, taking only
     * what is still missing from each; the unfilled tail of the last chunk is ignored.
     */
    public static byte[] concat(ArrayDeque<byte[]> deque, int size) {
        if (deque.isEmpty()) {
            return new byte[0];
        }
        byte[] bArr = (byte[]) deque.remove();
        int length = size - bArr.length;
        // When the first chunk holds exactly size bytes it is returned without a copy.
        if (length == 0) {
            return bArr;
        }
        byte[] copyOf = Arrays.copyOf(bArr, size);
        while (length > 0) {
            byte[] bArr2 = (byte[]) deque.remove();
            int min = Math.min(length, bArr2.length);
            System.arraycopy(bArr2, 0, copyOf, size - length, min);
            length -= min;
        }
        return copyOf;
    }

    public static byte[] readAllBytes(InputStream inputStream) {
        try {
            ArrayDeque arrayDeque = new ArrayDeque(TO_BYTE_ARRAY_DEQUE_SIZE);
            // highestOneBit(0) is 0, so the first chunk is 128 bytes; later chunks grow 512, 2048,
            // 8192, 16384, quadrupling below 4096 and doubling after.
            int bufferSize = Math.min(BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2));
            int i = 0;
            while (i < MAX_ARRAY_LEN) {
                int min = Math.min(bufferSize, MAX_ARRAY_LEN - i);
                byte[] bArr = new byte[min];
                arrayDeque.add(bArr);
                int i2 = 0;
                while (i2 < min) {
                    int read = inputStream.read(bArr, i2, min - i2);
                    if (read == -1) {
                        return concat(arrayDeque, i);
                    }
                    i2 += read;
                    i += read;
                }
                bufferSize = Numbers.saturatedCast((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
            }
            // At the length cap, one more read decides: end of stream returns the capped array,
            // and any further byte throws OutOfMemoryError.
            if (inputStream.read() == -1) {
                return concat(arrayDeque, MAX_ARRAY_LEN);
            }
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable, including checked exceptions, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
