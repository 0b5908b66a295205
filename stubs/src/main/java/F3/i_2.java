/** Stand-in for Navigation's ComposeNavigator (obfuscated as F3.i_2): b() its navigator state, whose c(entry) marks a transition complete. */
package F3;

public class i_2 {
    public final State state = new State();

    public State b() { return state; }

    public static final class State {
        public final java.util.List<E3.j_2> completed = new java.util.ArrayList<>();

        public void c(E3.j_2 entry) { completed.add(entry); }
    }
}
