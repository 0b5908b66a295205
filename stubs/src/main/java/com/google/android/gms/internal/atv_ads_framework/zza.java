/** Stand-in for the TV ads framework's obfuscated launcher target (atv_ads_framework.zza, not served). */
package com.google.android.gms.internal.atv_ads_framework;

public enum zza {
    TV_LAUNCHER
}
