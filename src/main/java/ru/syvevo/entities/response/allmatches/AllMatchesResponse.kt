/*
 * Top-level Gson model pairing the match entry list with response metadata.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class AllMatchesResponse(
    @SerializedName("data")
    val data: List<AllMatchesData>?,
    @SerializedName("meta")
    val meta: Meta?
)
