/** Stand-in for the TV ads framework's obfuscated launcher kind (atv_ads_framework.zzad, not served): zza(context) tells which TV launcher the device has (0 the recommendations launcher, 1 Google TV's launcher, 3 none known). */
package com.google.android.gms.internal.atv_ads_framework;

import android.content.Context;
import android.content.pm.PackageManager;

public enum zzad {
    TV_RECOMMENDATIONS, LAUNCHER_X, OTHER_LAUNCHER, NONE;

    public static zzad zza(Context context) {
        if (installed(context, "com.google.android.apps.tv.launcherx")) {
            return LAUNCHER_X;
        }
        if (installed(context, "com.google.android.tvrecommendations")) {
            return TV_RECOMMENDATIONS;
        }
        return NONE;
    }

    private static boolean installed(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
