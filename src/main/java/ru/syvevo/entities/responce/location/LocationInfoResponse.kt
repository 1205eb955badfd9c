package ru.syvevo.entities.responce.location

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent keys yield null.
 */
data class LocationInfoResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("dimension") val dimension: String?,
    @SerializedName("residents") val residents: List<String>?,
    @SerializedName("url") val url: String?,
    @SerializedName("created") val created: String?
)
