/*
 * Lazily builds and caches the activity-level component for a MainActivity. On the first
 * generatedComponent call it checks that the application is a GeneratedComponentManager. It then
 * combines the singleton and retained components taken from the entry point resolved with the
 * ViewModelComponentProvider made in the constructor.
 */
package app.hilt;

import android.app.Activity;
import android.app.Application;

import app.provider.ActivityComponentImpl;
import app.provider.RetainedComponentImpl;

import app.MainActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import state.SavedStateHolder;

public final class ActivityComponentManager implements GeneratedComponentManager {
    public final ViewModelComponentProvider viewModelFactory;
    public final MainActivity activity;

    public final Object lock = new Object();
    /**
     * Volatile so the unlocked null check in generatedComponent sees only a fully built component.
     */
    public volatile ActivityComponentImpl component;
    public SavedStateHolder savedState;

    public ActivityComponentManager(MainActivity activity) {
        this.activity = activity;
        this.viewModelFactory = new ViewModelComponentProvider(activity);
    }

    @Override
    public Object generatedComponent() {
        // Double-checked: only the first thread through the lock builds; later calls return the
        // cached component without locking.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public ActivityComponentImpl createComponent() {
        Activity app = activity;
        Object theApp = app.getApplication();
        if (!(theApp instanceof GeneratedComponentManager)) {
            // Fails fast. A plain Application class gets a hint about the manifest name attribute;
            // any other class is named in the message.
            throw new IllegalStateException(new StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ")
                    .append(Application.class.equals(app.getApplication().getClass())
                            ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                            : "Found: " + String.valueOf(app.getApplication().getClass()))
                    .toString());
        }
        // The object resolved for ActivityEntryPoint.class is cast to RetainedComponentImpl, and
        // its two components seed the new ActivityComponentImpl.
        RetainedComponentImpl entryPoint =
                (RetainedComponentImpl) (ActivityEntryPoint) K7.f_2.t(ActivityEntryPoint.class, viewModelFactory);
        RetainedComponentImpl realFactory = entryPoint.retainedComponent;
        return new ActivityComponentImpl(entryPoint.singletonComponent, realFactory);
    }

}
