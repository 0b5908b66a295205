/** Stand-in for a compiled lambda of Compose UI's WrappedComposition (invented package platform): composes the wrapper's content. */
package platform

import composables.ComposableBlock

class LifecycleObserverBinding(@JvmField val wrapper: LifecycleAwareComposition, @JvmField val content: ComposableBlock, @JvmField val kind: Int)
