/*
 * Gson data model for one event's attribute block, covering match, tennis-player, SEO, venue and
 * weather fields. Gson fills the constructor properties by their serialized names. Two keys whose
 * JSON type varies, "enabled" and "season", are kept as Any? and turned into fixed types by
 * computed getters on each read. Callers should use those getters rather than the raw fields, and
 * the raw "season" field is private for that reason.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import ru.syvevo.entities.response.events.newevents.outcome.Outcome
import ru.syvevo.entities.response.matches.Season
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis as Player
import ru.syvevo.entities.response.matches.Competition
import ru.syvevo.entities.response.matches.Country
import ru.syvevo.entities.response.matches.Group
import ru.syvevo.entities.response.matches.Referee
import ru.syvevo.entities.response.allmatches.Stadium
import ru.syvevo.entities.response.allmatches.Stage

/**
 * Every property is nullable, so a key that is missing from the JSON stays null. home1 has no
 * annotation, so Gson matches it by its field name. Data-class equality and copy use only the
 * constructor properties, including the raw Any? fields, and not the derived enabled and season
 * values.
 */
data class AttributesWidgetsNew (

    @SerializedName("attendance") val attendance: Int?,
    @SerializedName("away") val away: Away?,
    @SerializedName("away_team_coach_name_en") val awayTeamCoachNameEn: String?,
    @SerializedName("away_team_coach_name_ru") val awayTeamCoachNameRu: String?,
    @SerializedName("broadcast") val broadcast: String?,
    @SerializedName("canceled") val canceled: String?,
    @SerializedName("competition") val competition: Competition?,
    @SerializedName("country") val country: Country?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("current_period") val currentPeriod: String?,
    @SerializedName("current_game_serve") val currentGameServe: String?,
    @SerializedName("date_time") val dateTime: String?,
    @SerializedName("enabled") val enabledAny: Any?,
    @SerializedName("formation") val formation: String?,
    @SerializedName("group") val group: Group?,
    @SerializedName("group_name_en") val groupNameEn: String?,
    @SerializedName("group_name_ru") val groupNameRu: String?,
    @SerializedName("has_lineup") val hasLineup: Boolean?,
    @SerializedName("has_predictions") val hasPredictions: Boolean?,
    @SerializedName("home") val home: Home?,
    @SerializedName("home_team_coach_name_en") val homeTeamCoachNameEn: String?,
    @SerializedName("home_team_coach_name_ru") val homeTeamCoachNameRu: String?,
    @SerializedName("home_team_name_en") val homeTeamNameEn: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("is_custom_slug") val isCustomSlug: Boolean?,
    @SerializedName("label") val label: String?,
    @SerializedName("league_code") val leagueCode: String?,
    @SerializedName("matchId") val matchId: Int?,
    @SerializedName("match_of_the_day") val matchOfTheDay: Boolean?,
    @SerializedName("matchStatDescription") val matchStatDescription: String?,
    @SerializedName("minute") val minute: Int?,
    @SerializedName("minute_extra") val minuteExtra: Int?,
    @SerializedName("outcomes") val outcomes: List<Outcome>?,
    @SerializedName("oddsapi_id") val oddsapiId: Int?,
    @SerializedName("publishedAt") val publishedAt: String?,
    @SerializedName("referee") val referee: Referee?,
    @SerializedName("round") val round: Int?,
    @SerializedName("season") private val seasonAny: Any?,
    @SerializedName("seo_canonicalURL") val seoCanonicalURL: String?,
    @SerializedName("seo_description") val seoDescription: String?,
    @SerializedName("seo_h1") val seoH1: String?,
    @SerializedName("seo_keywords") val seoKeywords: String?,
    @SerializedName("seo_robots") val seoRobots: String?,
    @SerializedName("seo_text") val seoText: String?,
    @SerializedName("seo_title") val seoTitle: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("sport") val sport: String?,
    @SerializedName("sportId") val sportId: Int?,
    @SerializedName("stadium") val stadium: Stadium?,
    @SerializedName("stage") val stage: Stage?,
    @SerializedName("status") val status: String?,
    @SerializedName("temperature") val temperature: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("top_match") val topMatch: Boolean?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("weather_condition") val weatherCondition: WeatherCondition?,
    val home1: Player?,
    @SerializedName("home2") val home2: Player?,
    @SerializedName("away1") val away1: Player?,
    @SerializedName("away2") val away2: Player?
) {
    // The API sends "enabled" either as a boolean or as 0/1
    val enabled: Boolean
        get() {
            // Gson parses a JSON number in an untyped field as a Double. A sent 1 therefore
            // arrives as 1.0, and toInt turns it into 1. A JSON string such as "true" reaches the
            // throwing branch.
            return when (enabledAny) {
                // A missing key and an explicit JSON null both read as disabled.
                null -> false
                is Boolean -> enabledAny
                is Number -> when (enabledAny.toInt()) {
                    // toInt truncates before matching, so 0.7 becomes 0 and reads as false.
                    0 -> false
                    // Only values that truncate to 1, such as 1.0 or 1.9, read as true. A value
                    // like 2 falls through to false.
                    1 -> true
                    else -> false
                }
                else -> throw IllegalArgumentException("Unexpected type for field")
            }
        }

    // The API sends "season" either as a plain name or as an object with id and name
    val season: Season
        get() {
            // A new Season is built on every access, and the result is not cached. A JSON number
            // arrives as a Double and an array arrives as a list, and neither matches a branch
            // here, so both throw.
            return when (seasonAny) {
                // An absent season still yields a Season object, with id 0 and an empty name, so
                // callers never receive null.
                null -> Season(0, "")
                is String -> Season(0, seasonAny)
                is LinkedTreeMap<*, *> -> {
                    // A JSON object in an untyped field arrives as a LinkedTreeMap with a Double
                    // id. A missing or null id gives 0, and a missing or null name gives null.
                    val id = seasonAny["id"] as? Number
                    // This cast is unchecked, unlike the safe cast on id. A name sent as a number
                    // or an object throws ClassCastException here instead of becoming null.
                    val name = seasonAny["name"] as String?
                    Season(id?.toInt() ?: 0, name)
                }
                else -> throw IllegalArgumentException("Unexpected type for field")
            }
        }
}
