/** Stand-in for a fragment library's runnable (obfuscated as androidx.fragment.app.g): the work to run once a task is cancelled. */
package androidx.fragment.app;

public interface g extends Runnable {
}
