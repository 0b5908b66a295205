/*
 * A one-method callback through which an asynchronous step hands back its value.
 */
package com.valsafen.android.internal.util;

/**
 * Receives the result of an asynchronous step (null for steps that only complete).
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
