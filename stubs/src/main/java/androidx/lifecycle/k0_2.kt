/** Stand-in for Lifecycle's view-model factory (obfuscated as androidx.lifecycle.k0_2): a ViewModelProvider.Factory. */
package androidx.lifecycle

abstract class k0_2 : ViewModelProvider.Factory
