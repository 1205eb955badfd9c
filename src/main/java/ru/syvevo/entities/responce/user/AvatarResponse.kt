/*
 * Gson fills both avatar URIs from snake_case keys, and either may be null.
 */
package ru.syvevo.entities.responce.user

import com.google.gson.annotations.SerializedName

data class AvatarResponse(
    @SerializedName("thumbnail_uri")
    val thumbnailUri: String?,
    @SerializedName("full_uri")
    val fullUri: String?
)
