/*
 * Holds one match record as Gson maps it from JSON, with each property bound to the key named in
 * its SerializedName annotation. The enabled and season keys can arrive in more than one JSON
 * shape, so they are stored untyped as enabledAny and seasonAny. Computed properties turn them
 * into a Boolean and a Season. Those getters run again on every read, keep no cached state, and
 * throw IllegalArgumentException when the stored value has a shape they do not handle.
 */
package ru.syvevo.entities.response.events.newevents.new_events_top

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

import ru.syvevo.entities.response.events.newevents.Away
import ru.syvevo.entities.response.matches.Competition
import ru.syvevo.entities.response.matches.Group
import ru.syvevo.entities.response.events.newevents.Home
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis as Player
import ru.syvevo.entities.response.matches.Referee
import ru.syvevo.entities.response.allmatches.Stadium
import ru.syvevo.entities.response.allmatches.Stage
import ru.syvevo.entities.response.events.newevents.WeatherCondition
import ru.syvevo.entities.response.matches.Season

/**
 * Keys that differ only in spelling, such as updatedAt and updated_at, bind to separate
 * properties, so editing one annotation moves data from one property to the other. The home1,
 * home2, away1 and away2 slots use the type imported under the alias Player and are declared
 * nullable.
 */
data class AttributesMatch(
    @SerializedName("attendance") val attendance: Int,
    @SerializedName("away") val away: Away?,
    @SerializedName("away_team_coach_name_en") val awayTeamCoachNameEn: String?,
    @SerializedName("away_team_coach_name_ru") val awayTeamCoachNameRu: String?,
    @SerializedName("bonus") val bonus: Int?,
    @SerializedName("broadcast") val broadcast: String?,
    @SerializedName("canceled") val canceled: Boolean?,
    @SerializedName("competition") val competition: Competition?,
    @SerializedName("country") val country: CountryAttribut,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("current_period") val currentPeriod: String,
    @SerializedName("date_history") val dateHistory: List<String>,
    @SerializedName("current_game_serve") val currentGameServe: String?,
    @SerializedName("date_time") val dateTime: String,
    @SerializedName("enabled") val enabledAny: Any?,
    @SerializedName("formation") val formation: Int?,
    @SerializedName("group") val group: Group,
    @SerializedName("group_name_en") val groupNameEn: String,
    @SerializedName("group_name_ru") val groupNameRu: String,
    @SerializedName("has_lineup") val hasLineup: Boolean,
    @SerializedName("has_predictions") val hasPredictions: Boolean,
    @SerializedName("home") val home: Home?,
    @SerializedName("home_team_coach_name_en") val homeTeamCoachNameEn: String,
    @SerializedName("home_team_coach_name_ru") val homeTeamCoachNameRu: String,
    @SerializedName("home_team_name_en") val homeTeamNameEn: String,
    @SerializedName("id") val id: Int,
    @SerializedName("is_custom_slug") val isCustomSlug: Boolean,
    @SerializedName("label") val label: String,
    @SerializedName("league_code") val leagueCode: String?,
    @SerializedName("matchId") val matchId: Int,
    @SerializedName("matchStatDescription") val matchStatDescription: String,
    @SerializedName("match_of_the_day") val matchOfTheDay: Boolean,
    @SerializedName("minute") val minute: Int?,
    @SerializedName("minute_extra") val minuteExtra: Int?,
    @SerializedName("odds") val odds: List<Odd>,
    @SerializedName("oddsapi_id") val oddsapiId: Int,
    @SerializedName("publishedAt") val publishedAt: String,
    @SerializedName("referee") val referee: Referee,
    @SerializedName("round") val round: Int,
    @SerializedName("season") val seasonAny: Any?,
    @SerializedName("seo_canonicalURL") val seoCanonicalURL: String,
    @SerializedName("seo_description") val seoDescription: String,
    @SerializedName("seo_h1") val seoH1: String,
    @SerializedName("seo_keywords") val seoKeywords: String,
    @SerializedName("seo_robots") val seoRobots: String,
    @SerializedName("seo_text") val seoText: String,
    @SerializedName("seo_title") val seoTitle: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("sport") val sport: String,
    @SerializedName("sportId") val sportId: Int,
    @SerializedName("stadium") val stadium: Stadium,
    @SerializedName("stage") val stage: Stage,
    @SerializedName("status") val status: String,
    @SerializedName("temperature") val temperature: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("top_match") val topMatch: Boolean,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("updated_at") val updated_at: String,
    @SerializedName("weather_condition") val weatherCondition: WeatherCondition,
    @SerializedName("home1") val home1: Player?,
    @SerializedName("home2") val home2: Player?,
    @SerializedName("away1") val away1: Player?,
    @SerializedName("away2") val away2: Player?
){
    // The value is worked out from enabledAny on each access, not at construction, so a value that
    // cannot be mapped fails only when this property is read.
    val enabled: Boolean
        get() {
            // An absent key or a JSON null counts as disabled.
            val enabledValue = enabledAny ?: return false

            // Gson hands untyped JSON numbers over as Double, so a numeric flag takes the Number
            // branch, where 1.0 gives true and 0.0 gives false. A JSON string such as "true"
            // reaches the else branch and throws.
            return when (enabledValue) {
                is Boolean -> enabledValue
                is Number -> when (enabledValue.toInt()) {
                    // toInt() truncates, so 0.7 becomes 0 here and maps to false.
                    0 -> false
                    // Only a value whose integer part is 1, such as 1.0 or 1.9, gives true. A
                    // value like 2 falls to the branch below, whose comparison is false for every
                    // value that gets there.
                    1 -> true
                    else -> enabledValue.toInt() == 1 // На случай других чисел
                }
                else -> throw IllegalArgumentException("Unexpected type for field")
            }
        }

    // A new Season is built on each read, with id 0 whenever the source has no numeric id.
    val season: Season
        get() {
            // A missing season becomes id 0 with an empty name instead of null, so callers need no
            // null check.
            val seasonValue = seasonAny ?: return Season(0, "")

            // A plain string becomes the name with id 0. A JSON object arrives as Gson's
            // LinkedTreeMap and is read key by key. Any other shape, such as a bare number or an
            // array, throws.
            return when (seasonValue) {
                is String -> Season(0, seasonValue)
                is LinkedTreeMap<*, *> -> {
                    // Gson reads JSON numbers inside an untyped map as Double, so an id of 12
                    // arrives as 12.0 and toInt() gives 12. A missing or non-numeric "id" gives 0.
                    val idValue = (seasonAny as Map<*, *>)["id"] as? Number
                    // A missing "name" gives null; a non-string "name" makes this cast throw.
                    val nameValue = (seasonAny as Map<*, *>)["name"] as String?
                    Season(idValue?.toInt() ?: 0, nameValue)
                }
                else -> throw IllegalArgumentException("Unexpected type for field")
            }
        }
}
