/** Stand-in for an obfuscated class (androidx.lifecycle.g0_2) of the compiled app; WebMessageAdapter only casts to it. */
package androidx.lifecycle

open class g0_2
