package app.hilt;

/**
 * Entry point of the retained component that hands out its retained lifecycle
 * (see {@link ComponentViewModel#releaseComponent()}).
 */
public interface RetainedLifecycleEntryPoint {}
