/*
 * Wraps a loaded Bitmap as ContentState's success case.
 */
package app.player2

import android.graphics.Bitmap

data class Success(val bitmap: Bitmap) : ContentState()
