/*
 * Lets a config status receiver trigger setup without knowing the controller's type.
 */
package cast.extensions;

/**
 * Told when the config says the screen is active, to set up the receiver's components.
 */
public interface ConfigListener {
    void initializeComponents();
}
