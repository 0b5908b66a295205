/** Stand-in for AndroidX Lifecycle.State (obfuscated as androidx.lifecycle.p_2): the real enum. */
package androidx.lifecycle

typealias p_2 = Lifecycle.State
