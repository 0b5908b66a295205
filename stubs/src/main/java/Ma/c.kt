/** Stand-in for Hilt's retained-component view-model factory (obfuscated as Ma.c): builds the activity's ComponentViewModel from the application's component. */
package Ma

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.hilt.ComponentViewModel
import app.provider.AppComponent
import app.provider.RetainedComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import state.SavedStateHolder
import kotlin.reflect.KClass

class c(val owner: e.k, val kind: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val app = owner.application as GeneratedComponentManager<*>
        val holder = SavedStateHolder(extras)
        val retained = RetainedComponentImpl(app.generatedComponent() as AppComponent, holder)
        @Suppress("UNCHECKED_CAST")
        return ComponentViewModel(retained, holder) as T
    }
}
