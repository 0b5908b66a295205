package session;

import settings.DefaultSessionSettings;

/**
 * A {@link Session} implementation that performs no action.
 */
public final class NullSession implements Session {

    @Override
    public final Integer getResultCode() {
        return null;
    }

    @Override
    public final Object getPayload() {
        return null;
    }

    @Override
    public final SessionSettings getSettings() {
        // A new DefaultSessionSettings is created on each call, so changes made to one returned
        // instance are not seen by later calls.
        return new DefaultSessionSettings();
    }

    @Override
    public final void setPriority(Integer priority) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final boolean isReady() {
        // Always false, so this session never reports itself ready.
        return false;
    }

    @Override
    public final void setTag(String tag) {}

    @Override
    public final void putValue(Object value, String key) {}

    @Override
    public final void setProperty(String key, String value) {
    }

    @Override
    public final void flush() {}
}
