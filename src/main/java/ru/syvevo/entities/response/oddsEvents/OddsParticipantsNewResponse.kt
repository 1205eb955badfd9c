/*
 * Holds only a participant's nullable Long id from JSON.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsParticipantsNewResponse (
        @field:SerializedName("id"        ) val id        : Long?,
)
