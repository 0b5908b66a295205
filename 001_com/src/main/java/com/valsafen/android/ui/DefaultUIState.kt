/*
 * Provides a single shared UIState instance created with no arguments.
 */
package com.valsafen.android.ui

object DefaultUIState : UIState()
