/*
 * Gson model for one match in the main widget payload, with nested home and away sides, league,
 * season, stage and group objects. Every property is nullable and defaults to null, so a key
 * missing from the JSON yields null rather than a failure. Each @SerializedName maps a wire key to
 * a Kotlin name, e.g. "date_time" to dateTime.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.events.newevents.Away
import ru.syvevo.entities.response.events.newevents.Home

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can call before filling fields by reflection. Callers must null-check each property,
 * including identifiers such as matchId.
 */
data class MainWidgetMatchItem(
    @SerializedName("matchId") val matchId: Int? = null,
    @SerializedName("sportId") val sportId: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("date_time") val dateTime: String? = null,
    @SerializedName("canceled") val canceled: Boolean? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("winner") val winner: String? = null,
    @SerializedName("top_match") val topMatch: Boolean? = null,
    @SerializedName("match_of_the_day") val matchOfTheDay: Boolean? = null,
    @SerializedName("oddsapi_id") val oddsapiId: Int? = null,
    @SerializedName("current_period") val currentPeriod: String? = null,
    @SerializedName("minute") val minute: String? = null,
    @SerializedName("home") val home: Home? = null,
    @SerializedName("away") val away: Away? = null,
    @SerializedName("league") val league: MainWidgetLeague? = null,
    @SerializedName("season") val season: MainWidgetSeason? = null,
    @SerializedName("stage") val stage: MainWidgetStage? = null,
    @SerializedName("group") val group: MainWidgetGroup? = null,
    @SerializedName("widgetSportSlug") val widgetSportSlug: String? = null,
)
