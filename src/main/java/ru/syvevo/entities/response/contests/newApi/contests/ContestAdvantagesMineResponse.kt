/*
 * Wraps the items list; a missing items key leaves it null rather than empty.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContestAdvantagesMineResponse(
    @SerializedName("items") val items: List<ContestAdvantageMineItemDto>? = null,
) : Serializable
