/*
 * Checked exception with just a message; callers must catch or declare it.
 */
package config;

/**
 * Thrown when a value of the fetched config is not there.
 */
public final class ConfigDBException extends Exception {
    public ConfigDBException(String message) {
        super(message);
    }
}
