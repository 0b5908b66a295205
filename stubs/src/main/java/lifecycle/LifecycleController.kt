/** Stand-in for a lifecycle controller type (invented name lifecycle.LifecycleController): implemented by the merged factories. */
package lifecycle

interface LifecycleController
