package app.encoding;

import java.io.IOException;

/**
 * Context for adding single values; each method returns a context for further calls.
 */
public interface ValueEncoderContext {

    /** Adds a {@code String} to be encoded. */
    ValueEncoderContext c(String value) throws IOException;

    /** Adds a {@code boolean} to be encoded. */
    ValueEncoderContext d(boolean value) throws IOException;
}
