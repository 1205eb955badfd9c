/*
 * Describes one advantage entry for a user and tour as read by Gson, with every field nullable and
 * defaulting to null. Status, completion channel and timestamps stay raw strings, so any parsing
 * or comparison happens wherever they are read.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContestAdvantageMineItemDto(
    @SerializedName("advantageId") val advantageId: Long? = null,
    @SerializedName("userId") val userId: Long? = null,
    @SerializedName("tourId") val tourId: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("completedVia") val completedVia: String? = null,
    @SerializedName("pointsAwarded") val pointsAwarded: Long? = null,
    @SerializedName("completedAt") val completedAt: String? = null,
    @SerializedName("lastCheckedAt") val lastCheckedAt: String? = null,
    @SerializedName("source") val source: String? = null,
) : Serializable
