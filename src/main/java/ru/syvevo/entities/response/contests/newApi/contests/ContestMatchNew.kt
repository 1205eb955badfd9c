/*
 * Holds one match from a contest response as Gson reads it, with each property bound to the JSON
 * key named in its annotation. Every property is nullable and defaults to null, so a key the JSON
 * leaves out stays null. Nothing here parses or checks the values: kickoff stays a raw string.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * can use. For goalOrder and the outcomes elements, typed Any, Gson's default object handling
 * builds maps, lists, strings, booleans or doubles. So a JSON 3 there arrives as 3.0, not an Int.
 */
data class ContestMatchNew(
    @SerializedName(value = "matchId")      val matchId: Long?           = null,
    @SerializedName(value = "sportId")      val sportId: Int?            = null,
    @SerializedName(value = "homeTeam")     val homeTeam: String?        = null,
    @SerializedName(value = "awayTeam")     val awayTeam: String?        = null,
    @SerializedName(value = "leagueName")   val leagueName: String?      = null,
    @SerializedName(value = "leagueCountry") val leagueCountry: String?  = null,
    @SerializedName(value = "slug")         val slug: String?            = null,
    @SerializedName(value = "sportSlug")    val sportSlug: String?       = null,
    @SerializedName(value = "leagueSlug")   val leagueSlug: String?      = null,
    @SerializedName(value = "homeLogo")     val homeLogo: String?        = null,
    @SerializedName(value = "awayLogo")     val awayLogo: String?        = null,
    @SerializedName(value = "score")        val score: List<Int>?        = null,
    @SerializedName(value = "mainTimeScore") val mainTimeScore: List<Int>? = null,
    @SerializedName(value = "homeForm")     val homeForm: List<Int>?     = null,
    @SerializedName(value = "awayForm")     val awayForm: List<Int>?     = null,
    @SerializedName(value = "kickoff")      val kickoff: String?         = null,
    @SerializedName(value = "status")       val status: String?          = null,
    @SerializedName(value = "state")        val state: String?           = null,
    @SerializedName(value = "outcome")      val outcome: String?         = null,
    @SerializedName(value = "goalOrder")    val goalOrder: Any?          = null,
    @SerializedName(value = "tourId")       val tourId: Long?            = null,
    @SerializedName(value = "mechanic")     val mechanic: String?        = null,
    @SerializedName(value = "isDoublePoints") val isDoublePoints: Boolean? = null,
    @SerializedName(value = "outcomes")     val outcomes: List<Any?>?    = null,
    @SerializedName(value = "scoreOptions") val scoreOptions: List<List<Int>>? = null
)
