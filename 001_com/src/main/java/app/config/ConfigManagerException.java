package app.config;

/**
 * Thrown when the config manager cannot provide a value.
 */
public final class ConfigManagerException extends Exception {

    public final String message;

    public ConfigManagerException() {
        message = "ConfigManager could not ";
    }

    /**
     * Only the fixed message, without the class name; getMessage() still returns null.
     */
    @Override
    public String toString() {
        return message;
    }

}
