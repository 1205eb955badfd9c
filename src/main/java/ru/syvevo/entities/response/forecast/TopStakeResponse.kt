/*
 * Gson maps a top-stake entry that links an author, a bet and sport types, with every field
 * nullable.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bets.BetTopStakeResponse

/**
 * Callers must null-check each field, since any key may be missing from the JSON.
 */
data class TopStakeResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("author")
    val author: AuthorResponse?,
    @SerializedName("bet")
    val bet: BetTopStakeResponse?,
    @SerializedName("bg")
    val bg: String?,
    @SerializedName("comments_count")
    val commentsCount: Int?,
    @SerializedName("forecast_uri")
    val forecastUri: String?,
    @SerializedName("sport_types")
    val sportTypes: List<SportTypeResponse>?
)
