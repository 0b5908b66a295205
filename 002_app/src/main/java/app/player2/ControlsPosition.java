/*
 * The two places player controls can sit: bottom controls or top icons.
 */
package app.player2;

public enum ControlsPosition {
    BOTTOM_CONTROLS,
    TOP_ICONS
}
