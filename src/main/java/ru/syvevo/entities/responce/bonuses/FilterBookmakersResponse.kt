/*
 * Holds a bookmaker id and name; Gson fills companyName from JSON key "company_name".
 */
package ru.syvevo.entities.responce.bonuses

import com.google.gson.annotations.SerializedName

data class FilterBookmakersResponse(
    val id: Int,
    @SerializedName("company_name")
    val companyName: String
)
