/*
 * Holds one timeline entry that Gson decodes, binding each property to a JSON key through
 * @SerializedName instead of its Kotlin name.
 */
package ru.syvevo.entities.response.oddsEvents.timeline

import com.google.gson.annotations.SerializedName

/**
 * Comment, additional time and period are nullable, so those keys may be missing; contexts reads
 * the singular "context" key.
 */
data class TimelineResponse(
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("context")
    val contexts: Contexts,
    @SerializedName("event_additional_time")
    val eventAdditionalTime: Int?,
    @SerializedName("event_time")
    val eventTime: Int,
    @SerializedName("participants")
    val participants: List<Participant>,
    @SerializedName("period_id")
    val periodId: Int?,
    @SerializedName("scores")
    val scores: List<Score>,
    @SerializedName("type")
    val type: Int
)
