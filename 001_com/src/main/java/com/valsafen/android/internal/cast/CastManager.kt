package com.valsafen.android.internal.cast

import com.valsafen.android.api.cast.Cast
import com.valsafen.android.internal.cast.chromecast.CastController

/**
 * The player's casting part, over the cast controller.
 */
class CastManager(val castController: CastController) : Cast
