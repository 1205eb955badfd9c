/*
 * Maps one market's entry in a scoring snapshot, with the correct answer, points and actual value;
 * every field is nullable with a null default, so a missing JSON key leaves it null.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Gson fills actual according to the JSON it finds: a string, a number as Double, a list or a map.
 */
data class ContestPredictionResultSnapshotItemDto(
    @SerializedName("correctAnswer") val correctAnswer: String? = null,
    @SerializedName("points") val points: Int? = null,
    @SerializedName("actual") val actual: Any? = null
)
