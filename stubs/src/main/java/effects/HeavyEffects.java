/** Stand-in for a compiled API 29 helper (invented package effects): the predefined heavy-click vibration. */
package effects;

import android.os.VibrationEffect;

public final class HeavyEffects {
    public static VibrationEffect heavy() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK);
    }
}
