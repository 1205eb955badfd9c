/*
 * Holds one advantage card as Gson reads it from a JSON object, with each property bound by
 * @SerializedName to the key of the same name.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON comes through as null, and callers
 * must handle that case.
 */
data class AdvantagesCompetitionsDto(
    @SerializedName("shortDescription") val shortDescription: String?,
    @SerializedName("tooltip") val tooltip: String?,
    @SerializedName("cardTitle") val cardTitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("pointsCount") val pointsCount: Int?,
    @SerializedName("task") val task: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("tournamentId") val tournamentId: Long?,
    @SerializedName("completed") val completed: Boolean?,
    @SerializedName("completedAt") val completedAt: String?
) : Serializable
