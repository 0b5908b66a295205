package com.valsafen.android.internal.trackselection.c;

/** The SDK's track selection parameters, as analytics listeners receive them (R8's name; no member is read). */
public final class b_2 {
}
