package app.encoding;

import java.io.IOException;

/**
 * Context used to encode the fields of an object.
 */
public interface ObjectEncoderContext {

    /** Adds a nested object field to be encoded. */
    ObjectEncoderContext a(FieldDescriptor field, Object obj) throws IOException;

    /**
     * Adds a nested long field.
     *
     * @param field the description of the field
     * @param value the value of the field
     */
    ObjectEncoderContext b(FieldDescriptor field, long value) throws IOException;
}
