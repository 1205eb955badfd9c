/*
 * Video entry with optional text, image and uri; text stays mutable after parsing.
 */
package ru.syvevo.entities.response.bonuses

import com.google.gson.annotations.SerializedName

data class BonusVideoResponse(
    @SerializedName("text") var text: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("uri") val uri: String?
)
