/** Stand-in for AndroidX Lifecycle's helpers (obfuscated as androidx.lifecycle.a0_2): b(extras) a SavedStateHandle, h(viewModel) its viewModelScope, g(o) makes the value that o defers. */
package androidx.lifecycle

object a0_2 {
    /**
     * Ignores extras and always returns an empty handle, unlike Lifecycle's
     * createSavedStateHandle, which restores saved state through the extras.
     */
    @JvmStatic fun b(extras: g2.c_2): SavedStateHandle = SavedStateHandle()

    @JvmStatic fun h(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope

    @JvmStatic fun g(o: o0_2): Any? = o.create()
}
