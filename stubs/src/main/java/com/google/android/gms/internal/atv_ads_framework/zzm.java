/** Stand-in for the TV ads framework's obfuscated event builder (atv_ads_framework.zzm, not served): action, reason and surface codes, built by zzi(). */
package com.google.android.gms.internal.atv_ads_framework;

public final class zzm {
    int action;
    int reason;
    int surface;

    public zzm zza(int action) { this.action = action; return this; }

    public zzm zzb(int reason) { this.reason = reason; return this; }

    public zzm zzc(int surface) { this.surface = surface; return this; }

    public Object zzi() { return new zzn(action, reason, surface); }
}
