/*
 * Gson request body carrying the phone, the code and a grant type.
 */
package ru.syvevo.entities.request.auth

import com.google.gson.annotations.SerializedName

data class GetTokenRequest(
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("code")
    private val code: String,
    @SerializedName("grant_type")
    private val type: String = "phone_code",
)
