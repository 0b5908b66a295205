/** Stand-in for an obfuscated Lifecycle lambda (androidx.lifecycle.o0_2): a value made on demand. */
package androidx.lifecycle

class o0_2(@JvmField val create: () -> Any?)
