/*
 * Gson model of a widget entry whose optional matches block holds paged match data; every field is
 * nullable.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName

data class ManualWidget(
    @SerializedName("__component")
    val component: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("matches")
    val matches: Matches?,
    @SerializedName("meta")
    val meta: String?
)
