package ru.syvevo.entities.response.bonuses

import com.google.gson.annotations.SerializedName

/**
 * Rule for the login field of a bookmaker account; every key may be absent.
 */
data class LoginRulesResponse(
    @SerializedName("key") val key: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("min_length") val minLength: Int?,
    @SerializedName("max_length") val maxLength: Int?,
    @SerializedName("codes") val codes: List<PhoneCodeResponse>?
)
