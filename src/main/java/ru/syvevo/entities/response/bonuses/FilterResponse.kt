/*
 * Filter choices that come back together as two FilterItemResponse lists: bookmaker options and
 * type options.
 */
package ru.syvevo.entities.response.bonuses

import com.google.gson.annotations.SerializedName

data class FilterResponse(
    @SerializedName("bookmakers") val bookmakers: List<FilterItemResponse>,
    @SerializedName("types") val types: List<FilterItemResponse>
)
