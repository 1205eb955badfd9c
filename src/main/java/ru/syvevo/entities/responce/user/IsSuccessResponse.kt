/*
 * Wraps the boolean success flag that Gson reads from a response body.
 */
package ru.syvevo.entities.responce.user

import com.google.gson.annotations.SerializedName

data class IsSuccessResponse(
    @SerializedName("success")
    val success: Boolean
)
