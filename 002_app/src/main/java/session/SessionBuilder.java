package session;

/**
 * Helper interface for building session instances.
 */
public interface SessionBuilder {

    /**
     * Sets the name for the session to be built.
     * @param name name of the session
     * @return a {@link SessionBuilder} instance
     */
    SessionBuilder withName(String name);

    /**
     * Sets the settings for the session to be built.
     * @param settings session settings
     * @return a {@link SessionBuilder} instance
     */
    SessionBuilder withSettings(SessionSettings settings);

    /**
     * Starts the session.
     * @return the started {@link Session}
     */
    Session start();
}
