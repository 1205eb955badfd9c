/*
 * Holds one player's id and Russian and English names under their JSON keys; a missing id stays 0
 * and missing names stay null, as TimelineEvent also does when building one from flat fields.
 */
package ru.syvevo.entities.response.websocket.timeline

import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name_ru")
    val name_ru: String? = null,
    @SerializedName("first_name_ru")
    val first_name_ru: String? = null,
    @SerializedName("last_name_ru")
    val last_name_ru: String? = null,
    @SerializedName("name_en")
    val name_en: String? = null,
    @SerializedName("first_name_en")
    val first_name_en: String? = null,
    @SerializedName("last_name_en")
    val last_name_en: String? = null
)
