/*
 * Decodes one event participant: Long id, role and type codes, plus the nested team object.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsParticipantsResponse (
        @field:SerializedName("id"        ) val id        : Long,
        @field:SerializedName("role"      ) val role      : Long,
        @field:SerializedName("team"      ) val team      : OddsTeamResponse,
        @field:SerializedName("type"      ) val type      : Long
)
