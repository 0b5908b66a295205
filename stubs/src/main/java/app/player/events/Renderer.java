/** Stand-in for Media3's Renderer (invented name app.player.events.Renderer) whose capabilities changed (no member is called). */
package app.player.events;

public interface Renderer {
}
