/** Stand-in for the TV ads framework's obfuscated event logger (atv_ads_framework.zzf, not served): keeps the logged events. */
package com.google.android.gms.internal.atv_ads_framework;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class zzf {
    private static final zzf instance = new zzf();

    public final List<zzn> events = new CopyOnWriteArrayList<>();

    public static zzf zza(Context context) {
        return instance;
    }

    public void zzb(zzn event) {
        events.add(event);
    }
}
