/** Stand-in for an obfuscated navigation view model (H3.b_2) built from a SavedStateHandle. */
package H3;

public class b_2 {
    public final androidx.lifecycle.SavedStateHandle handle;

    public b_2(androidx.lifecycle.SavedStateHandle handle) { this.handle = handle; }
}
