/*
 * Builds the application-wide AppComponent from the MainApplication held in the ListenerConfig on
 * the first generatedComponent call, then returns that same instance.
 */
package app.hilt;

import D9.o;

import app.provider.AppComponent;
import app.provider.MainApplication;

import dagger.hilt.internal.GeneratedComponentManager;

import listener.ListenerConfig;

/**
 * Lazily creates the application-wide component.
 */
public final class SingletonComponentProvider implements GeneratedComponentManager {

    public final Object lock = new Object();
    public final ListenerConfig provider;
    /**
     * Volatile for the double-checked lock in generatedComponent.
     */
    public volatile AppComponent component;

    public SingletonComponentProvider(ListenerConfig provider) {
        this.provider = provider;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    ListenerConfig provider = this.provider;
                    // Casts provider.application to MainApplication, so any other application type
                    // throws ClassCastException here.
                    component = new AppComponent(new o((MainApplication) provider.application));
                }
            }
        }
        return component;
    }

}
