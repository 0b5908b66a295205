/*
 * Lists the two tag encodings; COUNT caches values().length, which is 2.
 */
package subtitle.cue;

/** The two encodings a tag value is kept in: DATADOG stores the sanitized form, W3C the plain one. */
public enum TagEncoding {
    DATADOG,
    W3C;

    public static final int COUNT = values().length;
}
