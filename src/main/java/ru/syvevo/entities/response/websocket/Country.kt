/*
 * Holds one country record that Gson fills from the websocket JSON keys named in each annotation.
 */
package ru.syvevo.entities.response.websocket

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves it null.
 */
data class Country(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name_ru")
    val nameRu: String?,
    @SerializedName("name_en")
    val nameEn: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("logo")
    val logo: String?,
)
