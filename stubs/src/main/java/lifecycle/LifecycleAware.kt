/** Stand-in for a lifecycle-aware type (invented name lifecycle.LifecycleAware): implemented by the merged factories. */
package lifecycle

interface LifecycleAware
