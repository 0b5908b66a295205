/*
 * Groups an optional enabled flag, the nested channel settings and a string-to-string map from
 * platform_sfids, all read from snake_case JSON keys.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class FreewheelConfigDto(
    @SerializedName("is_enabled") val isEnabled: Boolean? = null,
    @SerializedName("channel_config") val channelConfig: FreewheelChannelConfigDto? = null,
    @SerializedName("platform_sfids") val platformSfids: Map<String, String>? = null,
)
