/** Stand-in for Media3's RendererCapabilities.Listener (invented name app.player.events.RendererCapabilitiesListener). */
package app.player.events;

public interface RendererCapabilitiesListener {
    void onRendererCapabilitiesChanged(Renderer renderer);
}
