/** Stand-in for AndroidX Activity's OnBackPressedDispatcher (obfuscated as e.s_2): b(dispatcher) sets the platform back dispatcher. */
package e;

public class s_2 {
    public android.window.OnBackInvokedDispatcher dispatcher;

    /**
     * Only stores it, whereas AndroidX also updates callback registration.
     */
    public void b(android.window.OnBackInvokedDispatcher invoker) { dispatcher = invoker; }
}
