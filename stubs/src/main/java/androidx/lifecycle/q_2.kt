/** Stand-in for AndroidX Lifecycle (obfuscated as androidx.lifecycle.q_2): b() the current state, a(observer) adds an observer, c(observer) removes it; hands on to a real Lifecycle. */
package androidx.lifecycle

class q_2(@JvmField val lifecycle: Lifecycle) {
    fun b(): Lifecycle.State = lifecycle.currentState

    fun a(observer: LifecycleObserver) = lifecycle.addObserver(observer)

    fun c(observer: LifecycleObserver) = lifecycle.removeObserver(observer)
}
