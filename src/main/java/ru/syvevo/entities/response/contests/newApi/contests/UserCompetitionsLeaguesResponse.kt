/*
 * Gson-mapped standing of one user in a season, with points, position and competition count; every
 * field is nullable, so callers must handle absent values.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class UserCompetitionsLeaguesResponse(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("points")
    val points: Int?,
    @SerializedName("seasonId")
    val seasonId: Int?,
    @SerializedName("competitionCount")
    val competitionCount: Int?,
    @SerializedName("position")
    val position: Int?
)
