package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A match of a bracket pair; either side may be absent.
 */
data class PairMatchDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("begin_at") val beginAt: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("home") val home: PairMatchInfoDto?,
    @SerializedName("away") val away: PairMatchInfoDto?
): Serializable
