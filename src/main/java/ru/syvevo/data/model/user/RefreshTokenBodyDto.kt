package ru.syvevo.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * Sent as {"refresh_token": ...}.
 */
data class RefreshTokenBodyDto(
    @SerializedName("refresh_token")
    val refresh_token: String,
)
