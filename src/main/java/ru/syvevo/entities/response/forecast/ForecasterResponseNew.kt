/*
 * Reads the same forecaster keys as ForecasterResponse, but every field except id is nullable, so
 * missing keys become null, and avatar is a plain string, not a nested object.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

data class ForecasterResponseNew(
    @SerializedName("id")
    val id: Long,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("initials")
    val initials: String?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("priority")
    val priority: Int?,
)
