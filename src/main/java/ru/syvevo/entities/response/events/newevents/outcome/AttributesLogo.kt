package ru.syvevo.entities.response.events.newevents.outcome

import com.google.gson.annotations.SerializedName

/**
 * The uploaded logo file; Bookmaker reads its url.
 */
data class AttributesLogo(
    @SerializedName("url")
    val url: String?
)
