/*
 * Gson maps a tournament type, reading the JSON key "logo" into icon.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

data class TournamentTypeResponseNew(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("logo")
    val icon: String
)
