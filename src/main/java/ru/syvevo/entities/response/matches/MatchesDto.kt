/*
 * Holds one match record as Gson reads it from JSON, with nested objects for teams, competition,
 * referee and stage. Two fields whose JSON type varies are stored as Any? and read through
 * computed properties that turn them into a Season and a Boolean. Both properties throw
 * IllegalArgumentException for any other shape.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

/**
 * Every property is nullable, so an absent key leaves null instead of forcing a value.
 */
data class MatchesDto(
    @SerializedName("additional")
    val additional: Any?,
    @SerializedName("away")
    val away: Away?,
    @SerializedName("competition")
    val competition: Competition?,
    @SerializedName("country")
    val country: Country?,
    @SerializedName("date_time")
    val dateTime: String?,
    @SerializedName("enabled")
    val enabledAny: Any?,
    @SerializedName("group")
    val group: Group?,
    @SerializedName("has_lineup")
    val hasLineup: Boolean?,
    @SerializedName("has_predictions")
    val hasPredictions: Boolean?,
    @SerializedName("home")
    val home: Home?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("minute")
    val minute: Int?,
    @SerializedName("minute_extra")
    val minuteExtra: Int?,
    @SerializedName("oddsapi_id")
    val oddsApiId: Int?,
    @SerializedName("referee")
    val referee: Referee?,
    @SerializedName("round")
    val round: Int?,
    @SerializedName("season")
    val seasonAny: Any?,
    @SerializedName("seo")
    val seo: Seo?,
    @SerializedName("sport")
    val sport: String?,
    @SerializedName("stage")
    val stage: Stage?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("temperature")
    val temperature: Int?,
) {
    // The API sends the season either as a plain name or as an object with id and name
    val season: Season
        get() = when (seasonAny) {
            // A missing season gives a default Season with id 0. In the map case, an absent or
            // non-numeric id also falls back to 0, and a numeric id such as 12.0 becomes 12.
            null -> Season(id = 0, name = "")
            is String -> Season(id = 0, name = seasonAny)
            is LinkedTreeMap<*, *> -> Season(
                (seasonAny["id"] as? Number)?.toInt() ?: 0,
                seasonAny["name"] as String?,
            )
            else -> throw IllegalArgumentException("Unexpected type for field")
        }

    // The API sends the flag either as a boolean or as 0/1
    val enabled: Boolean
        get() = when (enabledAny) {
            // The value is recomputed on each read, and a missing flag counts as disabled. Numbers
            // are truncated first, so 1.0 gives true while 2 or -1 gives false.
            null -> false
            is Boolean -> enabledAny
            is Number -> when (enabledAny.toInt())  {
                1 -> true
                0 -> false
                else -> false
            }
            else -> throw IllegalArgumentException("Unexpected type for field")
        }
}
