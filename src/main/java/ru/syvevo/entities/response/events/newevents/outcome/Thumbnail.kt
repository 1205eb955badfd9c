package ru.syvevo.entities.response.events.newevents.outcome

import com.google.gson.annotations.SerializedName

/**
 * The thumbnail format of an uploaded image.
 */
data class Thumbnail(
    @SerializedName("url")
    val url: String?
)
