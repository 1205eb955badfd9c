/*
 * Holds the attributes of one sports event as Gson reads them from JSON, with each key bound to a
 * property by @SerializedName. Nearly every property is nullable, and the private no-arg
 * constructor lets Gson build the object first and then set only the keys that are present. The
 * keys "enabled" and "season" arrive in more than one JSON shape, so they are stored raw as Any?
 * and exposed through computed properties that turn them into a Boolean and a Season on every
 * read. Their conversion errors therefore surface when those properties are read, not while
 * parsing.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import ru.syvevo.entities.response.bonus.bonusnew.BonusResponseNew
import ru.syvevo.entities.response.events.LastMatchesResponse
import ru.syvevo.entities.response.events.TeamsMeetingsResponse
import ru.syvevo.entities.response.events.newevents.outcome.Outcome
import ru.syvevo.entities.response.htmlcontent.Content
import ru.syvevo.entities.response.matches.Odd
import ru.syvevo.entities.response.matches.Season
import ru.syvevo.entities.response.stats.Stats
import ru.syvevo.entities.response.tables.LeagueTables
import ru.syvevo.entities.response.websocket.LineupResponse
import ru.syvevo.entities.response.websocket.timeline.MatchTimelineResponse
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis as Player
import ru.syvevo.entities.response.matches.Competition
import ru.syvevo.entities.response.matches.Country
import ru.syvevo.entities.response.matches.Group
import ru.syvevo.entities.response.matches.Referee
import ru.syvevo.entities.response.allmatches.Stadium
import ru.syvevo.entities.response.allmatches.Stage

/**
 * Only bonus and odds declare defaults. When their keys are absent, bonus stays null and odds
 * stays an empty list, so callers can iterate odds without a null check in that case. As a data
 * class, equals and hashCode compare every property, including the raw enabledAny and seasonAny
 * values. Two events whose "enabled" values are true and 1.0 are therefore unequal, even though
 * both report enabled as true. The four tennis player slots home1, home2, away1 and away2 share
 * one imported type under the alias Player.
 */
data class AttributesWidgets(
    @SerializedName("attendance")
    val attendance: Int?,

    @SerializedName("away")
    val away: Away?,

    @SerializedName("wp_bonus")
    val bonus: List<BonusResponseNew>? = null,

    @SerializedName("away_team_coach_name_en")
    val awayTeamCoachNameEn: String?,

    @SerializedName("away_team_coach_name_ru")
    val awayTeamCoachNameRu: String?,

    @SerializedName("broadcast")
    val broadcast: String?,

    @SerializedName("canceled")
    val canceled: Boolean?,

    @SerializedName("competition")
    val competition: Competition?,

    @SerializedName("country")
    val country: Country?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("current_period")
    val currentPeriod: String?,

    @SerializedName("current_game_serve")
    val currentGameServe: String?,

    @SerializedName("date_time")
    val dateTime: String?,

    @SerializedName("enabled")
    val enabledAny: Any?,

    @SerializedName("formation")
    val formation: String?,

    @SerializedName("group")
    val group: Group?,

    @SerializedName("group_name_en")
    val groupNameEn: String?,

    @SerializedName("group_name_ru")
    val groupNameRu: String?,

    @SerializedName("has_lineup")
    val hasLineup: Boolean?,

    @SerializedName("lineup")
    val lineup: LineupResponse?,

    @SerializedName("has_predictions")
    val hasPredictions: Boolean?,

    @SerializedName("home")
    val home: Home?,

    @SerializedName("home_team_coach_name_en")
    val homeTeamCoachNameEn: String?,

    @SerializedName("home_team_coach_name_ru")
    val homeTeamCoachNameRu: String?,

    @SerializedName("home_team_name_en")
    val homeTeamNameEn: String?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("is_custom_slug")
    val isCustomSlug: Boolean?,

    @SerializedName("label")
    val label: String?,

    @SerializedName("league_code")
    val leagueCode: String?,

    @SerializedName("matchId")
    val matchId: Int?,

    @SerializedName("match_of_the_day")
    val matchOfTheDay: Boolean?,

    @SerializedName("matchStatDescription")
    val matchStatDescription: String?,

    @SerializedName("minute")
    val minute: Int?,

    @SerializedName("minute_extra")
    val minuteExtra: Int?,

    @SerializedName("odds")
    val odds: List<Odd> = emptyList(),

    @SerializedName("associated_matches")
    val associatedMatches: AssociatedMatches?,

    @SerializedName("outcomes")
    val outcomes: List<Outcome>?,

    @SerializedName("oddsapi_id")
    val oddsapiId: Int?,

    @SerializedName("publishedAt")
    val publishedAt: String?,

    @SerializedName("referee")
    val referee: Referee?,

    @SerializedName("round")
    val round: Int?,

    @SerializedName("season")
    val seasonAny: Any?,

    @SerializedName("seo_canonicalURL")
    val seoCanonicalURL: String?,

    @SerializedName("seo_description")
    val seoDescription: String?,

    @SerializedName("seo_h1")
    val seoH1: String?,

    @SerializedName("seo_keywords")
    val seoKeywords: String?,

    @SerializedName("seo_robots")
    val seoRobots: String?,

    @SerializedName("seo_text")
    val seoText: String?,

    @SerializedName("seo_title")
    val seoTitle: String?,

    @SerializedName("slug")
    val slug: String?,

    @SerializedName("sport")
    val sport: String?,

    @SerializedName("sportId")
    val sportId: Int?,

    @SerializedName("stadium")
    val stadium: Stadium?,

    @SerializedName("stage")
    val stage: Stage?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("temperature")
    val temperature: Int?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("top_match")
    val topMatch: Boolean?,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("weather_condition")
    val weatherCondition: WeatherCondition?,

    @SerializedName("stats")
    val stats: Stats?,

    @SerializedName("timeline")
    val timeline: MatchTimelineResponse?,

    @SerializedName("leagueTables")
    val leagueTables: LeagueTables?,

    @SerializedName("teamsMeetings")
    val teamsMeetings: TeamsMeetingsResponse?,

    @SerializedName("lastMatches")
    val lastMatches: LastMatchesResponse?,

    @SerializedName("home1")
    val home1: Player?,

    @SerializedName("home2")
    val home2: Player?,

    @SerializedName("away1")
    val away1: Player?,

    @SerializedName("away2")
    val away2: Player?,

    @SerializedName("matchStatDescriptionJSON")
    val matchStatDescriptionJSON: List<Content>?
) {
    // Gives Gson a no-arg constructor, so keys missing from the JSON keep their declared defaults
    private constructor() : this(
        attendance = null, away = null, awayTeamCoachNameEn = null, awayTeamCoachNameRu = null,
        broadcast = null, canceled = null, competition = null, country = null, createdAt = null,
        currentPeriod = null, currentGameServe = null, dateTime = null, enabledAny = null,
        formation = null, group = null, groupNameEn = null, groupNameRu = null, hasLineup = null,
        lineup = null, hasPredictions = null, home = null, homeTeamCoachNameEn = null,
        homeTeamCoachNameRu = null, homeTeamNameEn = null, id = null, isCustomSlug = null,
        label = null, leagueCode = null, matchId = null, matchOfTheDay = null,
        matchStatDescription = null, minute = null, minuteExtra = null, associatedMatches = null,
        outcomes = null, oddsapiId = null, publishedAt = null, referee = null, round = null,
        seasonAny = null, seoCanonicalURL = null, seoDescription = null, seoH1 = null,
        seoKeywords = null, seoRobots = null, seoText = null, seoTitle = null, slug = null,
        sport = null, sportId = null, stadium = null, stage = null, status = null,
        temperature = null, text = null, topMatch = null, updatedAt = null,
        weatherCondition = null, stats = null, timeline = null, leagueTables = null,
        teamsMeetings = null, lastMatches = null, home1 = null, home2 = null, away1 = null,
        away2 = null, matchStatDescriptionJSON = null
    )

    // "enabled" comes either as a boolean or as a number, where 1 means true
    val enabled: Boolean
        get() {
            // Gson stores an untyped JSON number as a Double, and toInt truncates it. So 1.0 and
            // 1.7 both give true, while 0.0 and 2.0 give false. A string such as "1" or "true"
            // reaches the else branch and throws. That means a payload that parsed without error
            // can still fail here when enabled is first read.
            return if (enabledAny == null) {
                // A missing or JSON-null "enabled" counts as false rather than raising an error,
                // so callers never need to handle a null.
                false
            } else when (enabledAny) {
                is Boolean -> enabledAny
                is Number -> enabledAny.toInt() == 1
                else -> throw IllegalArgumentException("Unexpected type for field")
            }
        }

    // "season" comes either as a plain name or as an object with id and name
    val season: Season
        get() {
            // Recomputed on every read, so each call builds a new Season. Gson turns an untyped
            // JSON object into a LinkedTreeMap and every JSON number into a Double, which is why
            // "id" is read as Number and then converted. A missing "id" gives 0 and a missing
            // "name" gives null. Any shape other than null, a string or an object throws
            // IllegalArgumentException.
            return when (seasonAny) {
                // A null season gives an empty name, whereas an object without "name" gives a null
                // name. Callers may therefore see either "" or null for a season that has no name.
                // Worked example: {"id": 7, "name": "A"} is held by Gson as a map with 7.0, which
                // becomes Season(7, "A"). The plain string "A" becomes Season(0, "A"). If "name"
                // is present but is not a string, the cast throws ClassCastException rather than
                // the IllegalArgumentException used for unknown shapes.
                null -> Season(0, "")
                is String -> Season(0, seasonAny)
                is LinkedTreeMap<*, *> -> Season(
                    (seasonAny["id"] as? Number)?.toInt() ?: 0,
                    seasonAny["name"] as String?
                )

                else -> throw IllegalArgumentException("Unexpected type for field")
            }
        }
}
