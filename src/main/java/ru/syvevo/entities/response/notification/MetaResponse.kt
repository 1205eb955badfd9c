/*
 * Gson maps the JSON keys label, trend, avatar_uri, status and ban onto nullable properties, so
 * any absent key stays null.
 */
package ru.syvevo.entities.response.notification

import com.google.gson.annotations.SerializedName

data class MetaResponse(
    @SerializedName("label")
    val label: String?,
    @SerializedName("trend")
    val trend: String?,
    @SerializedName("avatar_uri")
    val avatarUri:String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("ban")
    val ban: Boolean?
)
