/*
 * Gson fills this data class from a contest author's JSON object, mapping snake_case keys such as
 * first_name onto camelCase properties and nesting the avatar.
 */
package ru.syvevo.entities.response.contests

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.user.AvatarResponse

/**
 * Every property is nullable, so a JSON null is accepted.
 */
data class ContestAuthorResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("initials") val initials: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("uri") val uri: String?,
    @SerializedName("avatar") val avatar: AvatarResponse?,
    @SerializedName("position") val position: String?
)
