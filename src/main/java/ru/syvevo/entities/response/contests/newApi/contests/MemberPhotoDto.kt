package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Wraps the member's photo under "data".
 */
data class MemberPhotoDto(
    @SerializedName("data") val data: PhotoDataDto?
)
