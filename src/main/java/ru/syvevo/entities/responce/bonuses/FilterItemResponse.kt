/*
 * Holds one filter option; Gson reads isTsupis from key "is_tsupis".
 */
package ru.syvevo.entities.responce.bonuses

import com.google.gson.annotations.SerializedName

data class FilterItemResponse(
    val id: Int,
    val name: String,
    @SerializedName("is_tsupis")
    val isTsupis: Boolean
)
