package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Преимущество участника конкурса (task completion)
 */
data class AdvantageDataDto(
    @SerializedName("advantageId") val advantageId: String?,
    @SerializedName("task") val task: String?,
    @SerializedName("pointsCount") val pointsCount: Long?,
    @SerializedName("competitionId") val competitionId: String?,
    @SerializedName("tournamentId") val tournamentId: Long?,
    @SerializedName("status") val status: String?,
    @SerializedName("completedAt") val completedAt: String?,
    @SerializedName("pointsAwarded") val pointsAwarded: Long?
) : Serializable
