package ru.syvevo.entities.response.bonuses

import com.google.gson.annotations.SerializedName

/**
 * One pros or cons entry; text is null when the key is absent.
 */
data class TextVal(
    @SerializedName("text") val text: String?
)
