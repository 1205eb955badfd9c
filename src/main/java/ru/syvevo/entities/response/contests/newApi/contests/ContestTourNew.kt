package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * A tour of a contest with its prizes; any field is null when its key is absent.
 */
data class ContestTourNew(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("prizes") val prizes: List<ContestPrizeNew>? = null
)
