/*
 * Gson wrapper that reads the double-points matches from the JSON "data" array.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class DoublePointsMatchesDto(
        @SerializedName("data")
        val data: List<DoublePointsMatchDto>
)
