/*
 * A team's runs, hits and errors, parsed by Gson and each nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class TeamLinescore(
    @SerializedName("runs") val runs: Int? = null,
    @SerializedName("hits") val hits: Int? = null,
    @SerializedName("errors") val errors: Int? = null,
)
