/** Stand-in for Navigation's NavControllerImpl (obfuscated as H3.i_2): q the destination-changed listeners, g() the current destination, h() the graph, o the lifecycle owner and s its observer, a(...) pushes an entry. */
package H3;

public class i_2 {
    public final java.util.List<Object> q = new java.util.ArrayList<>();
    public androidx.lifecycle.x_2 o;
    public androidx.lifecycle.LifecycleObserver s;
    public E3.v current;
    public E3.x_2 graph;

    public E3.v g() { return current; }

    public E3.x_2 h() { return graph; }

    /**
     * The body is empty, so no entry is pushed onto any back stack, unlike Navigation's
     * controller.
     */
    public void a(E3.v destination, android.os.Bundle args, E3.j_2 entry, java.util.List<?> pending) {}
}
