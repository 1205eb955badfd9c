/*
 * Participant name and logo from JSON, both declared as non-null strings.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class ParticipantResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String
)
