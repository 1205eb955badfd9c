/*
 * Gson-mapped, Serializable payload with three required string identifiers and an optional numeric
 * tournamentId.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * userId and competitionId are Strings here, while tournamentId is a nullable Long that may be
 * null.
 */
data class ContestAdvantageBodyDto(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("competitionId")
    val competitionId: String,
    @SerializedName("advantageId")
    val advantageId: String,
    @SerializedName("tournamentId")
    val tournamentId: Long?,
) : Serializable
