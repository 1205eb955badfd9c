/*
 * Gson model of one double-points match: a nullable numeric id and its attributes object. Both are
 * null when missing from the JSON.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class DoublePointsMatchDto(
        @SerializedName("id")
        val id: Int?,

        @SerializedName("attributes")
        val attributes: DoublePointsMatchAttributesDto?
)
