/*
 * Reads defaultConcurrency once at class load, defaulting to 16 and allowed from 1 to
 * Integer.MAX_VALUE.
 */
package app.flow;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class FlowDefaults {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
