/*
 * Eager singleton created when the class loads; getInstance always returns that one instance and
 * its single InitTracker.
 */
package core;

import cast.extensions.InitTracker;

/**
 * The receiver SDK's core: keeps the init tracker with the init statistics the metrics report.
 */
public final class SdkCore {
    private static final SdkCore instance = new SdkCore();

    public final Object initTracker = new InitTracker();

    public static SdkCore getInstance() {
        return instance;
    }
}
