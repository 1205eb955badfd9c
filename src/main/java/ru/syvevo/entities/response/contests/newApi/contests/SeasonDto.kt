/*
 * Top-level season wrapper; a missing data key leaves data null.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeasonDto(
    @SerializedName("data")
    val data: SeasonDataDto?
) : Serializable
