package app.hilt;

/**
 * Marker interface.
 */
public interface ComponentMarker {}
