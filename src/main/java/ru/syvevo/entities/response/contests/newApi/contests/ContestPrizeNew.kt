package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/** Приз (новое API). */
data class ContestPrizeNew(
    @SerializedName("positionLabel") val positionLabel: String? = null,
    @SerializedName("positionFrom") val positionFrom: Int? = null,
    @SerializedName("positionTo") val positionTo: Int? = null,
    @SerializedName("prize") val prize: String? = null
)
