/*
 * Gson maps a forecaster JSON object onto this immutable record, binding snake_case keys such as
 * first_name to Kotlin properties, with the avatar read as a nested AvatarResponse object.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.user.AvatarResponse

data class ForecasterResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("initials")
    val initials: String,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("avatar")
    val avatar: AvatarResponse,
    @SerializedName("priority")
    val priority: Int,
)
