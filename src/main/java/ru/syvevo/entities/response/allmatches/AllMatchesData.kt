/*
 * Gson model of one match entry: a numeric id plus its nested attributes.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class AllMatchesData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("attributes")
    val attributes: RootAttributes?
)
