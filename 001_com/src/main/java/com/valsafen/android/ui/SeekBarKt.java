package com.valsafen.android.ui;

/** The seek bar's file class: a, the value its decompiled callers read first (which loads the class). */
public final class SeekBarKt {
    public static final Object a = new Object();

    private SeekBarKt() {}
}
