package com.valsafen.android.api.cast

/**
 * The player's casting part.
 */
interface Cast
