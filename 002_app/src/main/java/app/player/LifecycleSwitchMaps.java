/*
 * A static initializer fills these tables once. Lifecycle.Event ordinals map to 1 for ON_STOP and
 * 2 for ON_START. Every other event stays at 0, so a switch over the table falls to its default
 * branch.
 */
package app.player;

/**
 * Enum ordinal lookup tables used by switch statements over enum values.
 */
public abstract class LifecycleSwitchMaps {
    public static final int[] $SwitchMap$androidx$lifecycle$o_2;

    static {
        // The array is sized by values().length, so every ordinal is a valid index. Each
        // assignment has its own try, so a missing constant leaves only that one slot at 0.
        int[] lifecycleMap = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            lifecycleMap[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleMap[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$o_2 = lifecycleMap;
        int[] hubTypeMap = new int[HubScreen.values().length];
        try {
            // These slots are filled by fixed index, so ordinals 0, 1 and 2 get case numbers 1, 2
            // and 3.
            hubTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            hubTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            hubTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] homeModeMap = new int[HubScreen.values().length];
        try {
            homeModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            homeModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            homeModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
