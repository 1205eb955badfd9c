package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Участник контеста нового API.
 */
data class ContestMemberNew(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("userId")
    val userId: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("photoUrl")
    val photoUrl: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("audienceSize")
    val audienceSize: Int? = null,
)
