/** Stand-in for AndroidX LifecycleOwner (obfuscated as androidx.lifecycle.x_2): lifecycle is the owner's Lifecycle as the obfuscated q_2. */
package androidx.lifecycle

open class x_2(owner: LifecycleOwner) {
    val lifecycle: q_2 = q_2(owner.lifecycle)
}
