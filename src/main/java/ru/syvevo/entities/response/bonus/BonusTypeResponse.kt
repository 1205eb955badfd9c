/*
 * Gson model for one bonus type: numeric id, title, link uri and an optional short name.
 */
package ru.syvevo.entities.response.bonus

import com.google.gson.annotations.SerializedName

data class BonusTypeResponse(
        @SerializedName("id") val id: Long,
        @SerializedName("title") val title: String,
        @SerializedName("uri") val uri: String,
        @SerializedName("short_name") val shortName: String?
)
