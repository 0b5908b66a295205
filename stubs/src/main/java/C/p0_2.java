/** Stand-in for Compose foundation's DragGestureNode and scrolling logic (obfuscated as C.p0_2): f its channel of drag events; i(channel) takes the next delta or null, j(delta) hands a delta on to the drag; c(scope, delta) scrolls the scope by delta and gives what was consumed. */
package C;

public abstract class p0_2 {
    public Object f;
    public e0_2 dragged;

    public static e0_2 i(Lc.e_2 channel) { return (e0_2) channel.poll(); }

    public void j(e0_2 delta) { dragged = delta == null || dragged == null ? delta : dragged.a(delta); }

    public abstract float c(a1_2 scope, float delta);
}
