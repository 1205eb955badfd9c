package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Метрика контеста нового API.
 */
data class ContestMetricNewDto(
    @SerializedName("sysName")
    val sysName: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("kind")
    val kind: String? = null,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("options")
    val options: List<ContestMetricOptionNewDto>? = null,
)
