/*
 * Gson maps the snake_case JSON keys onto these nullable properties through @SerializedName, so
 * any absent key leaves its property null; label nests a LabelStateResponse.
 */
package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName

data class UserStateResponse(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("initials") val initials: String?,
    @SerializedName("label") val label: LabelStateResponse?,
    @SerializedName("me_subscribed") val meSubscribed: Boolean?
)
