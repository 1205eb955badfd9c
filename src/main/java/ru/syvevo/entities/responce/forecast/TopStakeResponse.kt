/*
 * Holds the top stake block as Gson decodes it, nesting the author, bet and sport type objects
 * from their own response classes.
 */
package ru.syvevo.entities.responce.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.forecast.AuthorResponse
import ru.syvevo.entities.response.bets.BetTopStakeResponse

/**
 * Every property is nullable, so any key absent from the JSON simply leaves that property null.
 */
data class TopStakeResponse(
        @SerializedName("author") val author: AuthorResponse?,
        @SerializedName("bet") val bet: BetTopStakeResponse?,
        @SerializedName("bg") val bg: String?,
        @SerializedName("comments_count") val commentsCount: Int?,
        @SerializedName("forecast_uri") val forecastUri: String?,
        @SerializedName("sport_types") val sportTypes: List<SportTypeResponse>?
)
