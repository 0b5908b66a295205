/*
 * Gets an activity's retained component from its ComponentViewModel, creating the ViewModel
 * through a ViewModel provider on first use and caching only the component afterwards.
 */
package app.hilt;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.m0_2;

import app.provider.RetainedComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import e.k;

/**
 * Provides the component retained by the {@link ComponentViewModel} of an activity.
 */
public final class ViewModelComponentProvider implements GeneratedComponentManager {

    public final k activity;
    public final k owner;
    public final Object lock = new Object();
    public volatile RetainedComponentImpl component;

    public ViewModelComponentProvider(k activity) {
        this.activity = activity;
        // The same activity serves as both the ViewModel store source and the factory's owner.
        this.owner = activity;
    }

    /**
     * Built from the activity's ViewModel store, a factory wrapping the owner, and the activity's
     * default creation extras. The activity must implement ViewModelStoreOwner and
     * HasDefaultViewModelProviderFactory, or the casts throw.
     */
    public static m0_2 createProvider(
            k activity,
            k viewModelOwner
    ) {
        Ma.c factory =
                new Ma.c(
                        viewModelOwner, 1);

        return new m0_2(
                ((ViewModelStoreOwner) activity).getViewModelStore(),
                factory,
                ((HasDefaultViewModelProviderFactory) activity).getDefaultViewModelCreationExtras());
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    // Only the component is cached here; the ViewModel reference is dropped once
                    // its componentProvider is read.
                    ComponentViewModel viewModel = (ComponentViewModel) createProvider(activity, owner).a();
                    component = viewModel.componentProvider;
                }
            }
        }
        return component;
    }
}
