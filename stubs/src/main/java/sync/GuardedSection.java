/** Stand-in for Google datatransport's SynchronizationGuard.CriticalSection (invented name sync.GuardedSection): work run under the store's guard. */
package sync;

public interface GuardedSection {
    Object execute();
}
