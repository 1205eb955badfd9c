/*
 * Wraps one AdvantageDataDto read from the data key of a JSON response.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContestAdvantageDto(
    @SerializedName("data") val data: AdvantageDataDto
) : Serializable
