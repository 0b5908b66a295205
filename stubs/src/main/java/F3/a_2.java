/** Stand-in for an obfuscated navigation view model (F3.a_2) built from a SavedStateHandle. */
package F3;

public class a_2 {
    public final androidx.lifecycle.SavedStateHandle handle;

    public a_2(androidx.lifecycle.SavedStateHandle handle) { this.handle = handle; }
}
