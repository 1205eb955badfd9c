/*
 * Carries one forecaster's standing in a contest rating, as Gson maps it from JSON, and nests the
 * author as its own response object.
 */
package ru.syvevo.entities.response.contests

import com.google.gson.annotations.SerializedName

/**
 * position is the only non-null type here; the totals and the author may be null.
 */
data class ForecasterRatingContestResponse(
    @SerializedName(value = "position") val position: Int,
    @SerializedName(value = "total_count") val totalCount: Int?,
    @SerializedName(value = "total_points") val totalPoints: Int?,
    @SerializedName(value = "total_predictions") val totalPredictions: Int?,
    @SerializedName(value = "total_wins") val totalWins: Int?,
    @SerializedName(value = "author") val author: ContestAuthorResponse?

)
