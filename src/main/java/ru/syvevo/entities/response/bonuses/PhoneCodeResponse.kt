package ru.syvevo.entities.response.bonuses

import com.google.gson.annotations.SerializedName

/**
 * A phone code allowed by a login rule and the length of the number after it.
 */
data class PhoneCodeResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("length") val length: String?
)
