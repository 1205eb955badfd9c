/*
 * Holds one tennis match as read from JSON by Gson, with each `@SerializedName` key mapped onto a
 * Kotlin property whose name may differ from the key, such as "content" to `matchContent` or
 * "home" to `homeTeam`. The record gathers the four team slots, league placement, betting
 * outcomes, bonuses, contests, broadcast and stream data, per-period durations, stats and
 * point-by-point data into one immutable value. No field is parsed or checked here, so times,
 * status, winner, serve and current period all stay as raw strings for callers to interpret.
 */
package ru.syvevo.entities.response.events.newevents.tennis

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.allmatches.tennis.TennisMatchesLeagueResponse
import ru.syvevo.entities.response.bonus.bonusnew.BonusResponseNew
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents
import ru.syvevo.entities.response.contests.newApi.contests.ContestItemNew
import ru.syvevo.entities.response.matches.Group
import ru.syvevo.entities.response.events.newevents.League
import ru.syvevo.entities.response.allmatches.Stage
import ru.syvevo.entities.response.events.newevents.WeatherCondition
import ru.syvevo.entities.response.events.newevents.outcome.Outcome
import ru.syvevo.entities.response.pointByPoint.TennisPointByPointResponse
import ru.syvevo.entities.response.stats.Stats

/**
 * Only `league` has a non-nullable type, and only `competitions` has a default, so Kotlin code
 * building this by hand can omit `competitions` but must pass every other argument, with null for
 * absent values. `season` and `group` share the `Group` type and differ only by JSON key. The five
 * duration properties are nullable `Int` values read from "duration_first" through
 * "duration_fifth". Being a data class, equality and `copy` span every property, including the
 * nested lists and responses.
 */
data class TennisMatchesSingleEvent(
    @SerializedName("home") val homeTeam: CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis?,
    @SerializedName("home2") val home2Team: CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis?,
    @SerializedName("away") val awayTeam: CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis?,
    @SerializedName("away2") val away2Team: CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis?,
    @SerializedName("league") val league: League,
    @SerializedName("season") val season: Group?,
    @SerializedName("stage") val stage: Stage?,
    @SerializedName("group") val group: Group?,
    @SerializedName("matchId") val matchId: Int?,
    @SerializedName("sportId") val sportId: Int?,
    @SerializedName("oddsapi_id") val oddsapiId: Int?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("match_of_the_day") val matchOfTheDay: Boolean?,
    @SerializedName("top_match") val topMatch: Boolean?,
    @SerializedName("canceled") val canceled: Boolean?,
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("status") val status: String?,
    @SerializedName("winner") val winner: String?,
    @SerializedName("date_time") val dateTime: String?,
    @SerializedName("broadcast") val broadcast: TennisMatchesLeagueResponse.Broadcast?,
    @SerializedName("outcomes") val outcomes: List<Outcome>?,
    @SerializedName("live_stream") val liveStream: TennisMatchesLeagueResponse.LiveStream?,
    @SerializedName("rivalry") val rivalry: TennisMatchesLeagueResponse.Rivalry?,
    @SerializedName("bonuses") val bonuses: List<BonusResponseNew>?,
    @SerializedName("current_period") val currentPeriod: String?,
    @SerializedName("temperature") val temperature: Int?,
    @SerializedName("weather_condition") val weatherCondition: WeatherCondition?,
    @SerializedName("competitions") val competitions: List<ContestItemNew>? = null,
    @SerializedName("forecastSummary") val forecastSummary: TennisMatchesLeagueResponse.ForecastSummary?,
    @SerializedName("actualForRivalry") val actualForRivalry: Boolean?,
    @SerializedName("matchStatDescription") val matchStatDescription: String?,
    @SerializedName("content") val matchContent: MatchContent?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("publishedAt") val publishedAt: String?,
    @SerializedName("current_game_serve") val currentGameServe: String?,
    @SerializedName("duration_first") val durationFirst: Int?,
    @SerializedName("duration_second") val durationSecond: Int?,
    @SerializedName("duration_third") val durationThird: Int?,
    @SerializedName("duration_fourth") val durationFourth: Int?,
    @SerializedName("duration_fifth") val durationFifth: Int?,
    @SerializedName("stats") val stats: Stats?,
    @SerializedName("pointByPoint") val pointByPoint: TennisPointByPointResponse?,
    @SerializedName("additionalInfo") val additionalInfo: AdditionalInfo?
)
