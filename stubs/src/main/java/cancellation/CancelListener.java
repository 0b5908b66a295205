/** Stand-in for a cancellation signal's OnCancelListener (invented name cancellation.CancelListener): told once the work is cancelled. */
package cancellation;

public interface CancelListener {
    void onCancel();
}
