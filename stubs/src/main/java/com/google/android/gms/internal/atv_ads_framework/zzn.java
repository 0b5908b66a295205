/** Stand-in for the TV ads framework's obfuscated log event (atv_ads_framework.zzn, not served). */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzn {
    public final int action;
    public final int reason;
    public final int surface;

    zzn(int action, int reason, int surface) {
        this.action = action;
        this.reason = reason;
        this.surface = surface;
    }

    public static zzm zza() { return new zzm(); }
}
