package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Ответ со списком матчей контеста.
 */
data class ContestMatchesResponseNew(
    @SerializedName("competitionId")
    val competitionId: Long? = null,
    @SerializedName("exactScoreQuestion")
    val exactScoreQuestion: Boolean? = null,
    @SerializedName("acceptsEntries")
    val acceptsEntries: Boolean? = null,
    @SerializedName("splitMatchesByStatus")
    val splitMatchesByStatus: Boolean? = null,
    @SerializedName("defaultTourId")
    val defaultTourId: Long? = null,
    @SerializedName("metrics")
    val metrics: List<ContestMetricNewDto>? = null,
    @SerializedName("matches")
    val matches: List<ContestMatchNew>? = null,
)
