/*
 * Holds one event decoded by Gson, with its participant, scope and venue objects nested as
 * response types.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

/**
 * A missing participants, scopes or venue key leaves that field null despite its non-null type.
 */
data class OddsEventResponse (
        @field:SerializedName("id"  )            val id          : Int?                        = null,
        @field:SerializedName("sport_id"   ) val sportId      : Int?                           = null,
        @field:SerializedName("participants")            val participants: List<OddsParticipantsResponse>,
        @field:SerializedName("scopes"      )            val scopes      : List<OddsScopeResponse>,
        @field:SerializedName("venue"       )            val venue       : OddsVenueResponse
)
