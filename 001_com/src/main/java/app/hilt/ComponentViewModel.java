/*
 * ViewModel that holds a retained component and its saved-state holder for as long as the
 * ViewModel lives.
 */
package app.hilt;

import Ma.h;

import androidx.lifecycle.ViewModel;

import app.provider.RetainedComponentImpl;

import state.SavedStateHolder;

public final class ComponentViewModel extends ViewModel {

    public final RetainedComponentImpl componentProvider;
    public final SavedStateHolder savedStateHandle;

    public ComponentViewModel(final RetainedComponentImpl componentProvider, final SavedStateHolder savedStateHandle) {
        this.componentProvider = componentProvider;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Resolves the RetainedLifecycleEntryPoint for componentProvider, takes the object from its
     * lifecycleProvider and calls a() on it.
     */
    public final void releaseComponent() {
        ((h) ((RetainedComponentImpl) (RetainedLifecycleEntryPoint) K7.f_2.t(RetainedLifecycleEntryPoint.class, componentProvider)).lifecycleProvider.get())
                .a();
    }
}
