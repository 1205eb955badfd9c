/*
 * Gson parses a refreshed access and refresh token pair, plus a lifetime, from snake_case keys.
 */
package ru.syvevo.entities.responce.user

import com.google.gson.annotations.SerializedName

/**
 * Both tokens arrive together, and tokenExpiresIn is read from the token_expires_in key.
 */
data class RefreshTokenResponse(@SerializedName("access_token")
                                val accessToken: String,
                                @SerializedName("refresh_token")
                                val refreshToken: String,
                                @SerializedName("token_expires_in")
                                val tokenExpiresIn: Long)
