/*
 * Holds one event within a bet as Gson decodes it; BetResponse carries a list of these.
 */
package ru.syvevo.entities.response.bets

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable vars, so a key missing from the JSON leaves null and each must be
 * checked before use.
 */
data class BetEventResponse(
        @SerializedName("event_eeid")
        var eventEeid: Int?,
        @SerializedName("event_date")
        var eventDate: Long?,
        @SerializedName("odds")
        var odds: Double?,
        @SerializedName("league")
        var league: String?,
        @SerializedName("event")
        var event: String?,
        @SerializedName("bet")
        var bet: String?,
        @SerializedName("bet_description")
        var betDescription: String?,
        @SerializedName("status_id")
        var statusId: Int?
)
