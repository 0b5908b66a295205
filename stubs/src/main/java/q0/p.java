/** Stand-in for Compose's FocusProperties (obfuscated as q0.p): b, c, d, h set the focus target of a direction; f sets canFocus. */
package q0;

public interface p {
    void b(w_2 requester);

    void c(w_2 requester);

    void d(w_2 requester);

    void h(w_2 requester);

    void f(boolean canFocus);
}
