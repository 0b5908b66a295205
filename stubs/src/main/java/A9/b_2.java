/** Stand-in for an obfuscated activity helper (A9.b_2): k(activity) the activity's OnBackInvokedDispatcher. */
package A9;

public final class b_2 {
    private b_2() {}

    public static android.window.OnBackInvokedDispatcher k(e.k_2 activity) { return activity.getOnBackInvokedDispatcher(); }
}
