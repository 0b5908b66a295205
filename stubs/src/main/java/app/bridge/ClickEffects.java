/** Stand-in for a compiled API 29 helper (app.bridge.ClickEffects): the predefined tick and click vibrations. */
package app.bridge;

import android.os.VibrationEffect;

public final class ClickEffects {
    public static VibrationEffect light() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);
    }

    public static VibrationEffect medium() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }
}
