/*
 * Wraps the single success flag that a response returns as JSON.
 */
package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName

data class IsSuccessResponse(
    @SerializedName("success")
    val success: Boolean
)
