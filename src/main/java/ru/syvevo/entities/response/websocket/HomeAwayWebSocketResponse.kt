/*
 * Holds one player's entry from a websocket payload, which Gson fills by matching each JSON key
 * named in @SerializedName to its property. Every property is nullable, so a key missing from the
 * message leaves that property null instead of stopping the parse.
 */
package ru.syvevo.entities.response.websocket

import com.google.gson.annotations.SerializedName

data class HomeAwayWebSocketResponse(
    @SerializedName("player_id")
    val playerId: Long?,
    @SerializedName("name_en")
    val nameEn: String?,
    @SerializedName("name_ru")
    val nameRu: String?,
    @SerializedName("first_name_en")
    val firstNameEn: String?,
    @SerializedName("last_name_en")
    val lastNameEn: String?,
    @SerializedName("first_name_ru")
    val firstNameRu: String?,
    @SerializedName("last_name_ru")
    val lastNameRu: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("x")
    val x: Long?,
    @SerializedName("y")
    val y: Long?,
    @SerializedName("number")
    val number: Long?,
    @SerializedName("country")
    val country: Country?,
    @SerializedName("timeline_events")
    val timelineEvents: List<TimelineEvents>?,
    @SerializedName("yellowcards")
    val yellowcards: List<Int>?,
    @SerializedName("goals")
    val goals: List<Int>?,
    @SerializedName("redcards")
    val redcards: List<Int>?,
    @SerializedName("assists")
    val assists: List<Int>?,
    @SerializedName("sub_in")
    val subIn: Int?,
    @SerializedName("sub_out")
    val subOut: Int?,
    @SerializedName("photo")
    val photo: String?,
    @SerializedName("rating")
    val rating: Double?,
    @SerializedName("penalty_scored")
    val penaltyScored: List<Int>?,
    @SerializedName("penalty_missed")
    val penaltyMissed: List<Int>?,
    @SerializedName("line")
    val line: Int?,

    var lider: Boolean?
)
