/** Stand-in for Media3's Player (invented name app.player.events.Player) as analytics listeners receive it (no member is called). */
package app.player.events;

public interface Player {
}
