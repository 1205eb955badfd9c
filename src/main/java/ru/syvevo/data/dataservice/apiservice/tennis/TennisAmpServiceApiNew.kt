package ru.syvevo.data.dataservice.apiservice.tennis

import retrofit2.http.GET
import retrofit2.http.Query

import ru.syvevo.entities.response.allmatches.tennis.TennisMatchesLeagueResponse
import ru.syvevo.entities.response.events.newevents.tennis.TennisMatchesSingleEvent

/**
 * Теннис из AMP (/match-center/…).
 */
interface TennisAmpServiceApiNew {

    /**
     * Список теннисных матчей по турнирам.
     */
    @GET("/match-center/tennis/matches/by-leagues")
    suspend fun getTennisByLeagues(
        @Query("status") status: String? = null,
        @Query("date") date: String? = null,
        @Query("forecastSummary") forecastSummary: Boolean? = null,
    ): TennisMatchesLeagueResponse

    /**
     * Деталь матча. [sport] по умолчанию `"tennis"`.
     */
    @GET("/match-center/match/by-id")
    suspend fun getTennisMatch(
        @Query("matchId") matchId: String,
        @Query("sport") sport: String = "tennis",
    ): TennisMatchesSingleEvent
}
