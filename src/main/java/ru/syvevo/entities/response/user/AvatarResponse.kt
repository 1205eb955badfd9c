/*
 * Holds an avatar id with thumbnail and full URIs; each one is nullable, for when the JSON omits
 * it.
 */
package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName

data class AvatarResponse(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("thumbnail_uri")
    val thumbnailUri: String?,

    @SerializedName("full_uri")
    val fullUri: String?
)
