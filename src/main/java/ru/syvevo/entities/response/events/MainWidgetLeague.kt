/*
 * Gson model of a widget league: a slug, a Russian name and a logo string, each null when absent.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class MainWidgetLeague(
    @SerializedName("slug")    val slug: String?    = null,
    @SerializedName("name_ru") val nameRu: String?  = null,
    @SerializedName("logo")    val logo: String?    = null,
)
