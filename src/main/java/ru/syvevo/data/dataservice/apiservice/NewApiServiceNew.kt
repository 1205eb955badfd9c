/*
 * Declares the match-center reads: a single match by slug or id, head-to-head and team match
 * history, per-sport match lists grouped by league, events and markets for building a forecast,
 * sport lists, the main widget and a live snapshot. None of these calls carries the isAuthorizable
 * header. Optional parameters left null are dropped from the query rather than sent empty.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import ru.syvevo.data.model.new_forecast.ForecastMarkets
import ru.syvevo.entities.response.allmatches.MatchesByLeaguesResponse
import ru.syvevo.entities.response.events.ForecastEventsResponse
import ru.syvevo.entities.response.events.ForecastSportsResponse
import ru.syvevo.entities.response.events.LiveSnapshotResponse
import ru.syvevo.entities.response.events.MainWidgetMatchesResponse
import ru.syvevo.entities.response.events.SingleMatchDetailResponse
import ru.syvevo.entities.response.events.TeamMatchesResponse

interface NewApiServiceNew {

    @GET("match-center/match/by-slug")
    suspend fun getMatchesBySlugAmp(
        @Query("slug") eventSlug: String,
        @Query("sport") sport: String,
    ): SingleMatchDetailResponse

    /**
     * The by-slug and by-id lookups both name the sport as a string, while team-matches and
     * forecast-event-markets take a numeric sportId.
     */
    @GET("match-center/match/by-id")
    suspend fun getMatchesByIdAmp(
        @Query("matchId") id: Int,
        @Query("sport") sport: String,
    ): SingleMatchDetailResponse

    /**
     * A null sport or league is omitted; page and perPage default to 1 and 5.
     */
    @GET("match-center/match/{matchId}/h2h")
    suspend fun getH2HMatchesNewApi(
        @Path("matchId") matchId: Int,
        @Query("sport") sport: String?,
        @Query("league") league: String?,
        @Query("page") page: Int = 1,
        @Query("perPage") perPage: Int = 5
    ): TeamMatchesResponse

    @GET("match-center/team-matches")
    suspend fun getLastMachAmpApi(
        @Query("teamId") teamId: Int,
        @Query("sportId") sportId: Int,
        @Query("page") page: Int = 1,
    ): TeamMatchesResponse


    /**
     * With the default null date, the query has no date parameter. The three sport calls differ
     * only in their path segment.
     */
    @GET("match-center/football/matches/by-leagues")
    suspend fun getAllMatchesFootballAmp(
        @Query("date") date: String? = null,
    ): MatchesByLeaguesResponse

    @GET("match-center/hockey/matches/by-leagues")
    suspend fun getAllMatchesHockeyAmp(
        @Query("date") date: String? = null,
    ): MatchesByLeaguesResponse

    @GET("match-center/basketball/matches/by-leagues")
    suspend fun getAllMatchesBasketballAmp(
        @Query("date") date: String? = null,
    ): MatchesByLeaguesResponse

    /**
     * All four parameters are optional, so a call with none of them sends a request with no query
     * at all.
     */
    @GET("match-center/forecast-events")
    suspend fun getForecastEvents(
        @Query("query") query: String? = null,
        @Query("sport") sport: String? = null,
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
    ): ForecastEventsResponse

    @GET("match-center/forecast-event-markets")
    suspend fun getForecastEventMarkets(
        @Query("matchId") matchId: Int,
        @Query("sportId") sportId: Int,
    ): ForecastMarkets

    @GET("match-center/forecast-sports")
    suspend fun getForecastSports(): ForecastSportsResponse

    @GET("match-center/matches/main-widget")
    suspend fun getMainWidgetMatches(): MainWidgetMatchesResponse

    /**
     * The fresh parameter defaults to true, so callers that omit it send fresh=true.
     */
    @GET("match-center/match/live-snapshot")
    suspend fun getMatchLiveSnapshot(
        @Query("matchId") matchId: Int,
        @Query("sport") sport: String,
        @Query("fresh") fresh: Boolean = true,
    ): LiveSnapshotResponse
}
