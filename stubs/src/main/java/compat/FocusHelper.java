/** Stand-in for a compiled API 26 vibration helper (compat.FocusHelper): one-shot and waveform effects, and Vibrator calls. */
package compat;

import android.os.VibrationEffect;
import android.os.Vibrator;

public final class FocusHelper {
    public static void vibrate(Vibrator vibrator, VibrationEffect effect) {
        vibrator.vibrate(effect);
    }

    public static boolean hasAmplitudeControl(Vibrator vibrator) {
        return vibrator.hasAmplitudeControl();
    }

    public static VibrationEffect defaultEffect() {
        return VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect heavyEffect() {
        return VibrationEffect.createOneShot(40, 255);
    }

    public static VibrationEffect heavyFallbackEffect() {
        return VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect mediumEffect() {
        return VibrationEffect.createOneShot(25, 170);
    }

    public static VibrationEffect mediumFallbackEffect() {
        return VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect lightEffect() {
        return VibrationEffect.createOneShot(15, 85);
    }

    public static VibrationEffect lightFallbackEffect() {
        return VibrationEffect.createOneShot(15, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static VibrationEffect rigidEffect() {
        return VibrationEffect.createOneShot(10, 255);
    }

    public static VibrationEffect selectionEffect() {
        return VibrationEffect.createOneShot(5, 100);
    }
}
