/*
 * Maps a JSON payload listing tennis leagues, each with its matches, onto Gson-annotated Kotlin
 * data classes. The root holds the array under the "data" key. Each DataItem carries league
 * details and a nullable list of Match objects, and each Match nests its sport, league, season,
 * stage, group, teams, outcomes, bonuses, broadcast and stream objects. Some nested types, such as
 * Bookmaker, Country and Logo, are reused by more than one parent. The classes hold no logic and
 * every property is a read-only val, so a parsed response cannot be changed in place.
 */
package ru.syvevo.entities.response.allmatches.tennis

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents.DataMatch.MatchAttributes.TeamHomeAwayTennis

data class TennisMatchesLeagueResponse(
    @SerializedName("data")
    val dataList: List<DataItem>
) {

    /**
     * Bonus is reached only through Match.bonuses. publishedAt and endsOn are Long, while most
     * other time values in this file are String, so callers parse them differently. Some
     * properties here are nullable with no default, so Kotlin generates no no-arg constructor for
     * this class.
     */
    data class Bonus(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("published_at")
        val publishedAt: Long = 0,
        @SerializedName("uri")
        val uri: String = "",
        @SerializedName("bookmaker")
        val bookmaker: Bookmaker?,
        @SerializedName("types")
        val types: List<Type>?,
        @SerializedName("button")
        val button: Button?,
        @SerializedName("is_exclusive")
        val isExclusive: Boolean = false,
        @SerializedName("ends_on")
        val endsOn: Long = 0,
        @SerializedName("promocode")
        val promocode: String = "",
        @SerializedName("new_players")
        val newPlayers: Boolean = false,
        @SerializedName("thumbnail")
        val thumbnail: String = "",
        @SerializedName("size_text")
        val sizeText: String = "",
        @SerializedName("is_available")
        val isAvailable: Boolean = false,
        @SerializedName("no_deposit")
        val noDeposit: Boolean = false,
        @SerializedName("likes")
        val likes: Likes?
    )

    /**
     * The same Bookmaker type is shared by Bonus, Broadcast and Outcome. Its keys mix styles, such
     * as "bookmakerId" beside "external_id", and each of its three Logo slots may be null
     * independently.
     */
    data class Bookmaker(
        @SerializedName("label")
        val label: String = "",
        @SerializedName("slug")
        val slug: String = "",
        @SerializedName("bookmakerId")
        val bookmakerId: String = "",
        @SerializedName("external_id")
        val externalId: String = "",
        @SerializedName("ref_link")
        val refLink: String = "",
        @SerializedName("logo_for_dark_bg")
        val logoForDarkBg: Logo?,
        @SerializedName("logo_for_white_bg")
        val logoForWhiteBg: Logo?,
        @SerializedName("mini_logo")
        val miniLogo: Logo?
    )

    /**
     * Pairs a single url string with an optional Bookmaker.
     */
    data class Broadcast(
        @SerializedName("url")
        val url: String = "",
        @SerializedName("bookmaker")
        val bookmaker: Bookmaker?
    )

    /**
     * Every parameter here has a default, so Kotlin generates a no-arg constructor that Gson can
     * use. A JSON object missing "promo_text" therefore still yields promoText = "".
     */
    data class Button(
        @SerializedName("uri")
        val uri: String = "",
        @SerializedName("text")
        val text: String = "",
        @SerializedName("promo_text")
        val promoText: String = ""
    )

    /**
     * Most keys here are camelCase, except "external_id". externalId is an Int in this class but a
     * String in Bookmaker, so the two cannot be compared directly.
     */
    data class Competition(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("startDate")
        val startDate: String = "",
        @SerializedName("endDate")
        val endDate: String = "",
        @SerializedName("prizePositionsCount")
        val prizePositionsCount: Int = 0,
        @SerializedName("prizePool")
        val prizePool: Int = 0,
        @SerializedName("currency")
        val currency: String = "",
        @SerializedName("isSpecialProject")
        val isSpecialProject: Boolean = false,
        @SerializedName("external_id")
        val externalId: Int = 0,
        @SerializedName("slug")
        val slug: String = ""
    )

    /**
     * Country has the same four keys as Organization but is a separate type. The two cannot be
     * used interchangeably even though their fields match.
     */
    data class Country(
        @SerializedName("name_ru")
        val nameRu: String = "",
        @SerializedName("name_en")
        val nameEn: String = "",
        @SerializedName("logo")
        val logo: String = "",
        @SerializedName("code")
        val code: String = ""
    )

    /**
     * DataItem repeats League's seven fields and adds organization, groundType and the matches
     * list. Each Match also carries its own League, so league data reaches callers at both levels,
     * and a null matches list is distinct from an empty one.
     */
    data class DataItem(
        @SerializedName("leagueId")
        val leagueId: Int = 0,
        @SerializedName("slug")
        val slug: String = "",
        @SerializedName("name_ru")
        val nameRu: String = "",
        @SerializedName("name_en")
        val nameEn: String = "",
        @SerializedName("logo")
        val logo: String = "",
        @SerializedName("country")
        val country: Country?,
        @SerializedName("isPinned")
        val isPinned: Boolean = false,
        @SerializedName("organization")
        val organization: Organization?,
        @SerializedName("ground_type")
        val groundType: GroundType?,
        @SerializedName("matches")
        val matches: List<Match>?
    )

    /**
     * Wraps SummaryData under a "data" key, the same nesting pattern the root response uses.
     */
    data class ForecastSummary(
        @SerializedName("data")
        val data: SummaryData?
    )

    /**
     * GroundType, Group, Season and Stage all have the shape name_ru, name_en, id, with id
     * defaulting to 0, but they stay distinct types.
     */
    data class GroundType(
        @SerializedName("name_ru")
        val nameRu: String = "",
        @SerializedName("name_en")
        val nameEn: String = "",
        @SerializedName("id")
        val id: Int = 0
    )

    data class Group(
        @SerializedName("name_ru")
        val nameRu: String = "",
        @SerializedName("name_en")
        val nameEn: String = "",
        @SerializedName("id")
        val id: Int = 0
    )

    /**
     * League is the same as DataItem without organization, ground type or matches. It is used only
     * inside Match.
     */
    data class League(
        @SerializedName("leagueId")
        val leagueId: Int = 0,
        @SerializedName("slug")
        val slug: String = "",
        @SerializedName("name_ru")
        val nameRu: String = "",
        @SerializedName("name_en")
        val nameEn: String = "",
        @SerializedName("logo")
        val logo: String = "",
        @SerializedName("country")
        val country: Country?,
        @SerializedName("isPinned")
        val isPinned: Boolean = false
    )

    /**
     * All three counters are Int defaulting to 0. userLike is a number rather than a Boolean, so
     * its exact values must be handled as the server sends them.
     */
    data class Likes(
        @SerializedName("likes")
        val likes: Int = 0,
        @SerializedName("dislikes")
        val dislikes: Int = 0,
        @SerializedName("user_like")
        val userLike: Int = 0
    )

    /**
     * Holds three platform URL fields side by side, each defaulting to "". liveDate stays a String
     * and is not parsed here.
     */
    data class LiveStream(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("live_date")
        val liveDate: String = "",
        @SerializedName("preview")
        val preview: Preview?,
        @SerializedName("rutube_url")
        val rutubeUrl: String = "",
        @SerializedName("vk_url")
        val vkUrl: String = "",
        @SerializedName("youtube_url")
        val youtubeUrl: String = ""
    )

    /**
     * Logo and Preview have an identical single-field shape. Because every parameter has a
     * default, a missing "url" yields an empty string.
     */
    data class Logo(
        @SerializedName("url")
        val url: String = ""
    )

    /**
     * Match has four nullable team slots, "home", "home2", "away" and "away2", all of type
     * TeamHomeAwayTennis, so any of them may be absent. matchId and oddsApiId are Long, while
     * sportId is an Int that sits beside the nested Sport.sportId. The five duration fields
     * default to 0, so an absent key cannot be told apart from an explicit 0.
     */
    data class Match(
        @SerializedName("sport")
        val sport: Sport?,
        @SerializedName("home")
        val homeTeam: TeamHomeAwayTennis?,
        @SerializedName("home2")
        val home2Team: TeamHomeAwayTennis?,
        @SerializedName("away")
        val awayTeam: TeamHomeAwayTennis?,
        @SerializedName("away2")
        val away2Team: TeamHomeAwayTennis?,
        @SerializedName("league")
        val league: League?,
        @SerializedName("season")
        val season: Season?,
        @SerializedName("stage")
        val stage: Stage?,
        @SerializedName("group")
        val group: Group?,
        @SerializedName("matchId")
        val matchId: Long = 0,
        @SerializedName("sportId")
        val sportId: Int = 0,
        @SerializedName("oddsapi_id")
        val oddsApiId: Long = 0,
        @SerializedName("slug")
        val slug: String = "",
        @SerializedName("match_of_the_day")
        val matchOfTheDay: Boolean = false,
        @SerializedName("top_match")
        val topMatch: Boolean = false,
        @SerializedName("canceled")
        val canceled: Boolean = false,
        @SerializedName("enabled")
        val enabled: Boolean = false,
        @SerializedName("status")
        val status: String = "",
        @SerializedName("winner")
        val winner: String = "",
        @SerializedName("date_time")
        val dateTime: String = "",
        @SerializedName("broadcast")
        val broadcast: Broadcast?,
        @SerializedName("outcomes")
        val outcomes: List<Outcome>?,
        @SerializedName("live_stream")
        val liveStream: LiveStream?,
        @SerializedName("rivalry")
        val rivalry: Rivalry?,
        @SerializedName("bonuses")
        val bonuses: List<Bonus>?,
        @SerializedName("current_period")
        val currentPeriod: String = "",
        @SerializedName("temperature")
        val temperature: Double = 0.0,
        @SerializedName("weather_condition")
        val weatherCondition: WeatherCondition?,
        @SerializedName("competitions")
        val competitions: List<Competition>?,
        @SerializedName("forecastSummary")
        val forecastSummary: ForecastSummary?,
        @SerializedName("current_game_serve")
        val currentGameServe: String = "",
        @SerializedName("duration_first")
        val durationFirst: Int = 0,
        @SerializedName("duration_second")
        val durationSecond: Int = 0,
        @SerializedName("duration_third")
        val durationThird: Int = 0,
        @SerializedName("duration_fourth")
        val durationFourth: Int = 0,
        @SerializedName("duration_fifth")
        val durationFifth: Int = 0
    )

    /**
     * Organization appears only on DataItem, not on the League nested in Match.
     */
    data class Organization(
        @SerializedName("name_ru")
        val nameRu: String = "",
        @SerializedName("name_en")
        val nameEn: String = "",
        @SerializedName("logo")
        val logo: String = "",
        @SerializedName("code")
        val code: String = ""
    )

    /**
     * Each outcome pairs an outcome string with an optional Bookmaker, a Double coefficient and a
     * won flag. A missing coefficient reads as 0.0.
     */
    data class Outcome(
        @SerializedName("outcome")
        val outcome: String = "",
        @SerializedName("bookmaker")
        val bookmaker: Bookmaker?,
        @SerializedName("coefficient")
        val coefficient: Double = 0.0,
        @SerializedName("won")
        val won: Boolean = false
    )

    data class Preview(
        @SerializedName("url")
        val url: String = ""
    )

    /**
     * Rivalry holds only an id and a slug; other rivalry details are not mapped here.
     */
    data class Rivalry(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("slug")
        val slug: String = ""
    )

    /**
     * Season keeps the same shared three-field shape described for GroundType.
     */
    data class Season(
        @SerializedName("name_ru")
        val nameRu: String = "",
        @SerializedName("name_en")
        val nameEn: String = "",
        @SerializedName("id")
        val id: Int = 0
    )

    /**
     * Sport repeats sportId, which Match also stores directly, so the two values come from
     * separate keys and are not checked against each other.
     */
    data class Sport(
        @SerializedName("sportId")
        val sportId: Int = 0,
        @SerializedName("slug")
        val slug: String = "",
        @SerializedName("name_ru")
        val nameRu: String = "",
        @SerializedName("name_en")
        val nameEn: String = ""
    )

    /**
     * Stage keeps the same shared three-field shape described for GroundType.
     */
    data class Stage(
        @SerializedName("name_ru")
        val nameRu: String = "",
        @SerializedName("name_en")
        val nameEn: String = "",
        @SerializedName("id")
        val id: Int = 0
    )

    /**
     * total defaults to 0 and hasExpertForecasts to false when either key is absent.
     */
    data class SummaryData(
        @SerializedName("total")
        val total: Int = 0,
        @SerializedName("hasExpertForecasts")
        val hasExpertForecasts: Boolean = false
    )

    /**
     * Type is the element type of Bonus.types, which is itself nullable.
     */
    data class Type(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("uri")
        val uri: String = "",
        @SerializedName("short_name")
        val shortName: String = ""
    )

    /**
     * Unlike GroundType and similar types, WeatherCondition has no id, only the two localized
     * names.
     */
    data class WeatherCondition(
        @SerializedName("name_ru")
        val nameRu: String = "",
        @SerializedName("name_en")
        val nameEn: String = ""
    )
}
