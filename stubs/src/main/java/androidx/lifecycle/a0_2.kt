/** Stand-in for lifecycle-viewmodel's ViewModel extensions (obfuscated as androidx.lifecycle.a0_2): h is viewModelScope. */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object a0_2 {
    @JvmStatic fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
