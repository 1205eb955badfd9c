/*
 * Request body carrying the access token for a logout.
 */
package ru.syvevo.data.model.user

import com.google.gson.annotations.SerializedName

data class LogoutBodyDto(
    @SerializedName("access_token")
    val accessToken: String,
)
