/*
 * Holds the new access and refresh tokens returned together, plus token_expires_in as a Long.
 */
package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("token_expires_in")
    val tokenExpiresIn: Long
)
