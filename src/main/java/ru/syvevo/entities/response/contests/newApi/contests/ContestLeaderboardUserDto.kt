/*
 * Holds one user's display fields, each filled by Gson from the JSON key named in its
 * SerializedName annotation.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON leaves it null.
 */
data class ContestLeaderboardUserDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("initials") val initials: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("uri") val uri: String? = null
)
