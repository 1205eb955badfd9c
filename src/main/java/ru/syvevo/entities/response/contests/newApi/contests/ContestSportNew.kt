package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * The contest's sport; id, externalId and slug each stay null when absent.
 */
data class ContestSportNew(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("externalId") val externalId: String? = null,
    @SerializedName("slug") val slug: String? = null
)
