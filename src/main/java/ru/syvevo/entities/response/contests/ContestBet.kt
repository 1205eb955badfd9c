/*
 * Gson builds one contest bet from JSON into this data class, linking it to a contest, a user and
 * events by numeric ids.
 */
package ru.syvevo.entities.response.contests

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-nullable, and the keys event_id, amp_event_id and odds_event_id stay
 * separate Long values.
 */
data class ContestBet (
    @SerializedName("id") val id: Long,
    @SerializedName("contest_id") val contestId: Long,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("event_id") val eventId: Long,
    @SerializedName("amp_event_id") val ampEventId: Long,
    @SerializedName("odds_event_id") val oddsEventId: Long,
    @SerializedName("contest_type") val contestType: Int,
    @SerializedName("bet") val bet: String,
    @SerializedName("points") val points: Long
)
