/** Stand-in for Guava's ByteStreams null output stream: discards every byte written to it. */
package io;

import java.io.OutputStream;

final class NullOutputStream extends OutputStream {
    @Override
    public void write(int b) {}

    /**
     * Accepts a null array and out-of-range offsets without error. Guava's null stream checks both
     * and throws.
     */
    @Override
    public void write(byte[] b, int off, int len) {}
}
