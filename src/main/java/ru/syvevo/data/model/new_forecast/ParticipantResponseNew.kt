/*
 * Splits participants into home and away lists, both declared non-null and, unlike its neighbours,
 * not Serializable.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.events.ParticipantResponse

data class ParticipantResponseNew(
    @SerializedName("home")
    val home: List<ParticipantResponse>,
    @SerializedName("away")
    val away:List<ParticipantResponse>
)
