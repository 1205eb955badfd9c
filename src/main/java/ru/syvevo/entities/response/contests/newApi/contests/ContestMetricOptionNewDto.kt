/*
 * Holds one metric option as nullable strings that Gson reads from JSON.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when its key is missing.
 */
data class ContestMetricOptionNewDto(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("label")
    val label: String? = null,
)
