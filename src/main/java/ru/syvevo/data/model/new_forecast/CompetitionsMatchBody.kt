/*
 * Carries a match id, sport id and user id as one Serializable object with camelCase JSON keys.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompetitionsMatchBody(
    @SerializedName("matchId")
    val matchId: Int,

    @SerializedName("sportId")
    val sportId: Int,

    @SerializedName("userId")
    val userId: String,
): Serializable
