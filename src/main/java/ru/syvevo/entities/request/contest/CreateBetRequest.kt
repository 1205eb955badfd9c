/*
 * Gson request body for a bet, holding a contest id, an event id and the bet as a string.
 */
package ru.syvevo.entities.request.contest

import com.google.gson.annotations.SerializedName

/**
 * Only tourId may be null, and since it has no default, callers must still pass it.
 */
data class CreateBetRequest(
    @SerializedName("contest_id")
    val contestId: Long,
    @SerializedName("amp_event_id")
    val ampEventId: Long,
    @SerializedName("bet")
    val bet: String,
    @SerializedName("amp_contest_tour_id")
    val tourId: Long?,
)
