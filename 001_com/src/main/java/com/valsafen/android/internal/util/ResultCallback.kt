package com.valsafen.android.internal.util

/** Receives the result of an asynchronous SDK call. */
fun interface ResultCallback<T> {
    fun onResult(result: T)
}
