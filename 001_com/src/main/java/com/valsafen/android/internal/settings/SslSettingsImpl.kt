package com.valsafen.android.internal.settings

import android.content.Context
import com.valsafen.android.api.settings.SslSettings

/**
 * The SDK's SSL settings of the app.
 */
class SslSettingsImpl(val context: Context) : SslSettings
