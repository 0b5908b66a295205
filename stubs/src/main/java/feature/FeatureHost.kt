/** Stand-in for Datadog's SdkFeature (invented name feature.FeatureHost): its init state, context provider and event-writer factory. */
package feature

import java.util.concurrent.atomic.AtomicBoolean

class FeatureHost(
    @JvmField val state: State,
    @JvmField val contextProvider: ContextProvider,
    @JvmField val writerFactory: WriterFactory
) {
    class State {
        @JvmField val initialized = AtomicBoolean(false)
    }

    /** Builds the SDK context that holds the given feature keys. */
    fun interface ContextProvider {
        fun getContext(featureKeys: Set<*>): Any?
    }

    /** Builds the event writer for an SDK context. */
    fun interface WriterFactory {
        fun create(context: Any?): Any?
    }
}
