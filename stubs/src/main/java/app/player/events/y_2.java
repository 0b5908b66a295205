/** Stand-in for a Media3 listener event (obfuscated as app.player.events.y_2): skip silence switched on or off. */
package app.player.events;

public final class y_2 {
    public final boolean enabled;

    public y_2(boolean enabled) { this.enabled = enabled; }
}
