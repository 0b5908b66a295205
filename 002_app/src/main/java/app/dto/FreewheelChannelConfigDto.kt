/*
 * Carries per-channel ad settings from JSON, mapping the snake_case keys csid_base and prof_base
 * to camel-case properties; every value may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class FreewheelChannelConfigDto(
    @SerializedName("afid") val afid: String? = null,
    @SerializedName("caid") val caid: String? = null,
    @SerializedName("csid_base") val csidBase: String? = null,
    @SerializedName("prof_base") val profBase: String? = null,
)
