/*
 * Gson model of one match in a by-leagues listing, mapping snake_case JSON keys such as date_time
 * and top_match onto camelCase properties. The sides reuse the Home and Away types from the events
 * package. The group reuses the matches package's Group under the alias ByLeaguesGroup, so changes
 * to those types also change how this class parses.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.events.newevents.Away
import ru.syvevo.entities.response.events.newevents.Home
import ru.syvevo.entities.response.matches.Group as ByLeaguesGroup

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON stays null.
 * Because all parameters have defaults, Kotlin also generates a no-argument constructor.
 */
data class ByLeaguesMatch(
    @SerializedName(value = "matchId")
    val matchId: Int? = null,
    @SerializedName(value = "sportId")
    val sportId: Int? = null,
    @SerializedName(value = "slug")
    val slug: String? = null,
    @SerializedName(value = "status")
    val status: String? = null,
    @SerializedName(value = "date_time")
    val dateTime: String? = null,
    @SerializedName(value = "canceled")
    val canceled: Boolean? = null,
    @SerializedName(value = "enabled")
    val enabled: Boolean? = null,
    @SerializedName(value = "winner")
    val winner: String? = null,
    @SerializedName(value = "top_match")
    val topMatch: Boolean? = null,
    @SerializedName(value = "match_of_the_day")
    val matchOfTheDay: Boolean? = null,
    @SerializedName(value = "current_period")
    val currentPeriod: String? = null,
    @SerializedName(value = "minute")
    val minute: String? = null,
    @SerializedName(value = "minute_extra")
    val minuteExtra: String? = null,
    @SerializedName(value = "home")
    val home: Home? = null,
    @SerializedName(value = "away")
    val away: Away? = null,
    @SerializedName(value = "season")
    val season: ByLeaguesSeason? = null,
    @SerializedName(value = "stage")
    val stage: ByLeaguesStage? = null,
    @SerializedName(value = "group")
    val group: ByLeaguesGroup? = null
)
