/** Stand-in for a compiled API 31 helper (invented package system): the VibratorManager service and its default vibrator. */
package system;

import android.os.Vibrator;
import android.os.VibratorManager;

public final class VibratorServices {
    public static VibratorManager asVibratorManager(Object service) {
        return (VibratorManager) service;
    }

    public static Vibrator defaultVibrator(VibratorManager manager) {
        return manager.getDefaultVibrator();
    }
}
