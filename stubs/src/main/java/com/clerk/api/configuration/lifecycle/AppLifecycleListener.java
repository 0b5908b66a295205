/** Stand-in for the sign-in SDK's app lifecycle listener (not served; SwitchSupplier calls R8's lazy initialiser a): a makes the listener, which does nothing here. */
package com.clerk.api.configuration.lifecycle;

public final class AppLifecycleListener {

    private AppLifecycleListener() {
    }

    public static AppLifecycleListener a() {
        return new AppLifecycleListener();
    }
}
