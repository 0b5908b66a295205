package app.hilt;

/**
 * Entry point of the retained component that the activity component is built from
 * (see {@link ActivityComponentManager#createComponent()}).
 */
public interface ActivityEntryPoint {}
