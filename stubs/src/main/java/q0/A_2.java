/** Stand-in for Compose's FocusState (obfuscated as q0.A_2): a() isFocused, b() hasFocus. */
package q0;

public interface A_2 {
    boolean a();

    boolean b();
}
