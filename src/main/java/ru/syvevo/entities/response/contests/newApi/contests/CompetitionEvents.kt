/*
 * Gson models for a JSON response that lists matches: a top-level "data" array whose entries each
 * hold a numeric id and an attributes object. Gson fills each field from its @SerializedName key.
 * Every constructor parameter has a default, so Kotlin gives each class a no-argument constructor,
 * and keys missing from the JSON keep those defaults. Fields typed Any? take whatever JSON shape
 * arrives, so callers must check types at runtime. The season getter does this for the season
 * value and always returns a Season.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import ru.syvevo.entities.response.matches.Country
import ru.syvevo.entities.response.events.newevents.Away
import ru.syvevo.entities.response.matches.Competition
import ru.syvevo.entities.response.events.newevents.Home
import ru.syvevo.entities.response.events.newevents.outcome.Outcome
import ru.syvevo.entities.response.matches.Season
import ru.syvevo.entities.response.stats.DataStats
import ru.syvevo.entities.response.tables.Matches

/**
 * data is null when the key is absent or null, and an empty list when the JSON array is empty, so
 * callers must handle both cases.
 */
data class CompetitionEvents(
    @SerializedName("data")
    val data: List<DataMatch>? = null
) {
    /**
     * A missing id stays 0 and a missing attributes key leaves an all-null MatchAttributes, so
     * reading attributes never needs a null check when the key is simply absent.
     */
    data class DataMatch(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("attributes")
        val attributes: MatchAttributes = MatchAttributes()
    ) {
        /**
         * Apart from dateHistory, outcomes and the typed team fields, each value maps to a scalar
         * or a nested model from another package. The Any? fields (season, homeTeam,
         * homeTeamSecond, awayTeam, awayTeamSecond, author, inspector) get Gson's untyped results:
         * a LinkedTreeMap for an object, a list for an array, a Double for a number, a String or a
         * Boolean. Typed team data comes through home and away and the four TeamHomeAwayTennis
         * fields.
         */
        data class MatchAttributes(
            @SerializedName("slug")
            val slug: String? = null,
            @SerializedName("matchStatDescription")
            val matchStatDescription: String? = null,
            @SerializedName("label")
            val label: String? = null,
            @SerializedName("sportId")
            val sportId: Int? = null,
            @SerializedName("matchId")
            val matchId: Int? = null,
            @SerializedName("createdAt")
            val createdAt: String? = null,
            @SerializedName("updatedAt")
            val updatedAt: String? = null,
            @SerializedName("publishedAt")
            val publishedAt: String? = null,
            @SerializedName("date_time")
            val dateTime: String? = null,
            @SerializedName("home_team_coach_name_en")
            val homeTeamCoachNameEn: String? = null,
            @SerializedName("home_team_coach_name_ru")
            val homeTeamCoachNameRu: String? = null,
            @SerializedName("away_team_coach_name_en")
            val awayTeamCoachNameEn: String? = null,
            @SerializedName("away_team_coach_name_ru")
            val awayTeamCoachNameRu: String? = null,
            @SerializedName("league_code")
            val leagueCode: String? = null,
            @SerializedName("league_name_en")
            val leagueNameEn: String? = null,
            @SerializedName("group_name_en")
            val groupNameEn: String? = null,
            @SerializedName("group_name_ru")
            val groupNameRu: String? = null,
            @SerializedName("season")
            val seasonAny: Any? = null,
            @SerializedName("odds_id")
            val oddsId: Int? = null,
            @SerializedName("oddsapi_id")
            val oddsapiId: Int? = null,
            @SerializedName("temperature")
            val temperature: Int? = null,
            @SerializedName("top_match")
            val topMatch: Boolean? = null,
            @SerializedName("matchOfTheDay")
            val matchOfTheDay: Boolean? = null,
            @SerializedName("is_custom_slug")
            val isCustomSlug: Boolean? = null,
            @SerializedName("date_history")
            val dateHistory: List<String>? = null,
            @SerializedName("canceled")
            val canceled: Boolean? = null,
            @SerializedName("status")
            val status: String? = null,
            @SerializedName("bonus")
            val bonus: Int? = null,
            @SerializedName("bookmakerBroadcast")
            val bookmakerBroadcast: Matches.Data.BookmakerBroadcast? = null,
            @SerializedName("outcomes")
            val outcomes: List<Outcome>? = null,
            @SerializedName("league")
            val league: Matches.Data.League? = null,
            @SerializedName("homeTeam")
            val homeTeam: Any? = null,
            @SerializedName("homeTeamSecond")
            val homeTeamSecond: Any? = null,
            @SerializedName("awayTeam")
            val awayTeam: Any? = null,
            @SerializedName("awayTeamSecond")
            val awayTeamSecond: Any? = null,
            @SerializedName("sport")
            val sport: String? = null,
            @SerializedName("author")
            val author: Any? = null,
            @SerializedName("inspector")
            val inspector: Any? = null,
            @SerializedName("home")
            val home: Home? = null,
            @SerializedName("away")
            val away: Away? = null,
            @SerializedName("home1")
            val home1: TeamHomeAwayTennis? = null,
            @SerializedName("away1")
            val away1: TeamHomeAwayTennis? = null,
            @SerializedName("home2")
            val home2: TeamHomeAwayTennis? = null,
            @SerializedName("away2")
            val away2: TeamHomeAwayTennis? = null,
            @SerializedName("competition")
            val competition: Competition? = null,
            @SerializedName("stats")
            val stats: DataStats? = null,
        ) {
            // The season comes either as a plain name or as an object with id and name
            val season: Season
                get() {
                    // The getter runs on every read and builds a new Season each time, because
                    // nothing is cached. Since season is declared in the class body, it is left
                    // out of the generated equals, hashCode, toString and copy.
                    return when (seasonAny) {
                        // null, and any other type such as a number or an array, give id 0 and an
                        // empty name. A string gives id 0 with that string as the name, so
                        // "season": "Spring" yields Season(0, "Spring"). A JSON number 5 reaches
                        // the else branch as the Double 5.0 and yields Season(0, ""). An id of 0
                        // therefore means no numeric id was present.
                        null -> Season(0, "")
                        is String -> Season(0, seasonAny)
                        is LinkedTreeMap<*, *> -> {
                            // Gson turns an untyped JSON object into a LinkedTreeMap and, by
                            // default, reads its numbers as Double, so the id goes through Number
                            // before toInt(): 12.0 becomes 12. A missing, null or non-numeric id
                            // gives 0.
                            val id = (seasonAny["id"] as? Number)?.toInt() ?: 0
                            // A missing or null name gives null; a non-string name throws here.
                            val name = seasonAny["name"] as String?
                            Season(id, name)
                        }

                        else -> Season(0, "")
                    }
                }

            // Holds one side's data: id (0 when missing), names, logo, a total score, five
            // numbered score slots and five tie-break slots, with every other field null when
            // absent. The current-game score stays a string under score_current_game_str.
            // countryCode is read separately from the nested country object, so either one can be
            // present without the other.
            data class TeamHomeAwayTennis(
                @SerializedName("id")
                val id: Long = 0,
                @SerializedName("name_en")
                val nameEn: String? = null,
                @SerializedName("name_ru")
                val nameRu: String? = null,
                @SerializedName("logo")
                val logo: String? = null,
                @SerializedName("score")
                val score: Int? = null,
                @SerializedName("score_first")
                val scoreFirst: Int? = null,
                @SerializedName("score_second")
                val scoreSecond: Int? = null,
                @SerializedName("score_third")
                val scoreThird: Int? = null,
                @SerializedName("score_fourth")
                val scoreFourth: Int? = null,
                @SerializedName("score_fifth")
                val scoreFifth: Int? = null,
                @SerializedName("score_current_game_str")
                val scoreCurrentGame: String? = null,
                @SerializedName("tie_break_first")
                val tieBreakFirst: Int? = null,
                @SerializedName("tie_break_second")
                val tieBreakSecond: Int? = null,
                @SerializedName("tie_break_third")
                val tieBreakThird: Int? = null,
                @SerializedName("tie_break_fourth")
                val tieBreakFourth: Int? = null,
                @SerializedName("tie_break_fifth")
                val tieBreakFifth: Int? = null,
                @SerializedName("rank_type")
                val rankType: String? = null,
                @SerializedName("rank")
                val rank: Int? = null,
                @SerializedName("country")
                val country: Country? = null,
                @SerializedName("country_code")
                val countryCode: String? = null
            )
        }
    }
}
