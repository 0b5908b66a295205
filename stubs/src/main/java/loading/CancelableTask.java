/** Stand-in for a cancellable task (invented name loading.CancelableTask): cancel stops it. */
package loading;

public interface CancelableTask {
    void cancel();
}
