package com.valsafen.android.ui

/**
 * The state of the player UI; DefaultUIState is its shared default.
 */
open class UIState
