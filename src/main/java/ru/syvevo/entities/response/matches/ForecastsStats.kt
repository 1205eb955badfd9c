/*
 * Gson reads a JSON object with matchId, sportId and forecastCount keys into these three integers.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class ForecastsStats(

    @SerializedName("matchId")
    val matchId: Int,

    @SerializedName("sportId")
    val sportId: Int,

    @SerializedName("forecastCount")
    val forecastCount: Int

)
