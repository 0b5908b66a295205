/** Stand-in for Lifecycle's view-model helpers (obfuscated as androidx.lifecycle.a0_2): g(o) makes the value that o defers. */
package androidx.lifecycle

object a0_2 {
    @JvmStatic fun g(o: o0_2): Any? = o.create()
}
