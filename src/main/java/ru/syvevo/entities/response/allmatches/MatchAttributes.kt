/*
 * Gson model for the attributes of one match, as read from a JSON response, covering
 * football-style teams, tennis players, league, season, odds, broadcast and SEO fields in one flat
 * object. Each property is filled from the JSON key named in its SerializedName annotation, and a
 * key absent from the JSON leaves its property null. The enabled and season keys can arrive in
 * more than one JSON shape, so they are stored untyped in private fields and exposed only through
 * computed getters that turn each shape into one Kotlin type. Those getters run on every read, so
 * an unexpected shape throws when the property is read, not when the JSON is parsed.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import ru.syvevo.entities.response.matches.Season
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis as Player
import ru.syvevo.entities.response.events.newevents.League.GroundType
import ru.syvevo.entities.response.matches.Competition
import ru.syvevo.entities.response.matches.Country
import ru.syvevo.entities.response.matches.Group
import ru.syvevo.entities.response.matches.Referee

/**
 * Besides home and away as Team, four optional Player slots, home1, home2, away1 and away2, come
 * from the JSON keys of the same names; Player is an import alias of TeamHomeAwayTennis. Untyped
 * Any fields such as logo, broadcast, bonus, oddsId and content keep whatever Gson builds for
 * them, so callers must check their type before use.
 */
data class MatchAttributes(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name_ru")
    val nameRu: String?,
    @SerializedName("name_en")
    val nameEn: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("logo")
    val logo: Any?,
    @SerializedName("ground_type")
    val groundType: GroundType?,
    @SerializedName("seo_title")
    val seoTitle: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("seo_h1")
    val seoH1: String?,
    @SerializedName("seo_keywords")
    val seoKeywords: String?,
    @SerializedName("seo_description")
    val seoDescription: String?,
    @SerializedName("seo_robots")
    val seoRobots: String?,
    @SerializedName("seo_canonicalURL")
    val seoCanonicalURL: String?,
    @SerializedName("seo_text")
    val seoText: String?,
    @SerializedName("matchStatDescription")
    val matchStatDescription: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("label_ru")
    val labelRu: String?,
    @SerializedName("sportId")
    val sportId: Int?,
    @SerializedName("matchId")
    val matchId: Int?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("publishedAt")
    val publishedAt: String?,
    @SerializedName("home_team_name_en")
    val homeTeamNameEn: String?,
    @SerializedName("home_team_coach_name_en")
    val homeTeamCoachNameEn: String?,
    @SerializedName("home_team_coach_name_ru")
    val homeTeamCoachNameRu: String?,
    @SerializedName("away_team_coach_name_en")
    val awayTeamCoachNameEn: String?,
    @SerializedName("away_team_coach_name_ru")
    val awayTeamCoachNameRu: String?,
    @SerializedName("league_code")
    val leagueCode: String?,
    @SerializedName("group_name_en")
    val groupNameEn: String?,
    @SerializedName("group_name_ru")
    val groupNameRu: String?,
    @SerializedName("top_match")
    val topMatch: Boolean?,
    @SerializedName("match_of_the_day")
    val matchOfDay: Boolean?,
    @SerializedName("is_custom_slug")
    val isCustomSlug: Boolean?,
    @SerializedName("broadcast")
    val broadcast: Any?,
    @SerializedName("date_history")
    val dateHistory: List<String>?,
    @SerializedName("canceled")
    val canceled: Boolean?,
    @SerializedName("bonus")
    val bonus: Any?,
    @SerializedName("odds_id")
    val oddsId: Any?,
    @SerializedName("league")
    val league: LeagueData?,
    @SerializedName("home1")
    val home1: Player?,
    @SerializedName("home2")
    val home2: Player?,
    @SerializedName("away1")
    val away1: Player?,
    @SerializedName("away2")
    val away2: Player?,
    @SerializedName("competition")
    val competition: Competition?,
    @SerializedName("country")
    val country: Country?,
    @SerializedName("minute")
    val minute: Int?,
    @SerializedName("minute_extra")
    val minuteExtra: Int?,
    @SerializedName("enabled")
    private val enabledAny: Any?,
    @SerializedName("odds")
    val odds: List<Odds>?,
    @SerializedName("seasonId")
    val seasonId: Int?,
    @SerializedName("stageId")
    val stageId: Int?,
    @SerializedName("groupId")
    val groupId: Int?,
    @SerializedName("current_game_serve")
    val currentGameServe: String?,
    @SerializedName("date_time")
    val dateTime: String?,
    @SerializedName("current_period")
    val currentPeriod: String?,
    @SerializedName("sport")
    val sport: String?,
    @SerializedName("has_lineup")
    val hasLineup: Boolean?,
    @SerializedName("has_predictions")
    val hasPredictions: Boolean?,
    @SerializedName("referee")
    val referee: Referee?,
    @SerializedName("stadium")
    val stadium: Stadium?,
    @SerializedName("oddsapi_id")
    val oddsapiId: Int?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("weather_condition")
    val weatherCondition: WeatherCondition?,
    @SerializedName("temperature")
    val temperature: Int?,
    @SerializedName("group")
    val group: Group?,
    @SerializedName("stage")
    val stage: Stage?,
    @SerializedName("content")
    val content: Any?,

    @SerializedName("season")
    private val seasonAny: Any?,

    @SerializedName("round")
    val round: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("home")
    val home: Team?,
    @SerializedName("away")
    val away: Team?,
    @SerializedName("bookmakerBroadcast")
    val bookmakerBroadcast: BookmakerBroadcast?,
    @SerializedName("outcomes")
    val outcomes: List<Outcome>?,
    @SerializedName("matchStatDescriptionJSON")
    val matchStatDescriptionJSON: List<MatchStatDescription>?,
    @SerializedName("goals_penalty")
    val goalsPenalty: Int?,
    @SerializedName("league_country_ru")
    val leagueCountryRu: String?,
    @SerializedName("league_country_en")
    val leagueCountryEn: String?,
    @SerializedName("league_country_code")
    val leagueCountryCode: String?,
    @SerializedName("formation")
    val formation: String?,
) {

    // Reduces the raw enabled value to a Boolean on each read, with no caching. Numbers are
    // truncated by toInt before matching, so Gson's Double 1.0 gives 1 and true, 1.7 also gives 1
    // and true, while 0.4 gives 0 and false. Any other type, such as the string "true", throws
    // IllegalArgumentException.
    val enabled: Boolean
        get() = when (enabledAny) {
            // A missing or JSON-null enabled key reads as disabled.
            null -> false
            is Boolean -> enabledAny
            is Number -> when (enabledAny.toInt()) {
                // Only a value that truncates to exactly 1 enables the match; every other number,
                // for example 2 or -1, falls to false.
                0 -> false
                1 -> true
                else -> false
            }
            else -> throw IllegalArgumentException("Unexpected type for field")
        }
    // Builds a new Season on every read from one of three shapes: null, a bare string, or a JSON
    // object that Gson has parsed into a LinkedTreeMap. Any other shape throws
    // IllegalArgumentException, for example a plain number, which arrives as a Double, or an
    // array.
    val season: Season
        get() = when (seasonAny) {
            // With no season, a placeholder Season with id 0 and an empty name is returned, so
            // callers never see a null season. A bare string s gives Season(0, s), so id 0 here
            // means the id is unknown, not a real season.
            null -> Season(0, "")
            is String -> seasonAny.let { Season(0, it) }
            is LinkedTreeMap<*, *> -> {
                // Gson reads untyped JSON numbers as Double, so the value is cast to Number and
                // truncated, e.g. 12.0 becomes 12. A missing or null "id" gives 0.
                val id = seasonAny["id"] as? Number
                // A missing or null "name" gives null; a non-string "name" throws here.
                val name = seasonAny["name"] as String?
                Season(id?.toInt() ?: 0, name)
            }
            else -> throw IllegalArgumentException("Unexpected type for field")
        }

}
