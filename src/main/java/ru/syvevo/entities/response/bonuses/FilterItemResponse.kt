/*
 * One filter option with id and display name; isTsupis is null when absent.
 */
package ru.syvevo.entities.response.bonuses

import com.google.gson.annotations.SerializedName

data class FilterItemResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("is_tsupis") val isTsupis: Boolean?
)
