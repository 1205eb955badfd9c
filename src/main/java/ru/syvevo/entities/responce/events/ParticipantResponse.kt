/*
 * Participant name and logo; both are non-null parameters without defaults.
 */
package ru.syvevo.entities.responce.events

import com.google.gson.annotations.SerializedName

data class ParticipantResponse(
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String
)
