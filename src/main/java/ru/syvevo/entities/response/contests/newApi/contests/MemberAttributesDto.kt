package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * A member of the contest; each field is null when its JSON key is absent.
 */
data class MemberAttributesDto(
    @SerializedName("title") val title: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("audienceSize") val audienceSize: Int?,
    @SerializedName("external_id") val externalId: Int?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("publishedAt") val publishedAt: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("photo") val photo: MemberPhotoDto?,
    @SerializedName("betsCount") val betsCount: Int?
)
