/*
 * Gson builds one country record from JSON, with the code, id, logo URL string and English and
 * Russian names.
 */
package ru.syvevo.entities.response.events.newevents.new_events_top

import com.google.gson.annotations.SerializedName

data class CountryAttribut(

    @SerializedName("code") val code: String,
    @SerializedName("id") val id: Int,
    @SerializedName("logo") val logo: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("name_ru") val nameRu: String

)
