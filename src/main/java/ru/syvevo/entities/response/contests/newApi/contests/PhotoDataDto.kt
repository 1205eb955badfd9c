/*
 * Pairs a photo id with its attributes. Unlike the playoff DTOs, it is not Serializable.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class PhotoDataDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("attributes") val attributes: PhotoAttributesDto?
)
