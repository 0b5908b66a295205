/*
 * Contract for a session that exposes a result code, payload and settings, takes priority, tag,
 * value and property updates, and offers reset, close, flush and readiness calls.
 */
package session;

/**
 * Defines the contract for a session.
 */
public interface Session {

    Integer getResultCode();

    Object getPayload();

    SessionSettings getSettings();

    void setPriority(Integer priority);

    void reset();

    void close();

    boolean isReady();

    void setTag(String tag);

    /**
     * The value comes before the key, unlike setProperty, which takes the key first.
     */
    void putValue(Object value, String key);


    void setProperty(String key, String value);

    void flush();
}
