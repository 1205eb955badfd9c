/*
 * Declares Retrofit coroutine calls for hosting data. Two routes are fixed in annotations, the
 * rest take their address from the caller, and each suspends until the body is decoded into its
 * response type.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Url

import ru.syvevo.entities.response.apphosting.AppVersionsResponse
import ru.syvevo.entities.response.apphosting.AwsDialogResponse
import ru.syvevo.entities.response.apphosting.AwsGamesResponse
import ru.syvevo.entities.response.apphosting.ForecastLeagueModelDto
import ru.syvevo.entities.response.apphosting.RbRepoResponse

interface AppHostingService {
    @GET("bookmaker-ratings-public/apps/android/rb/games/games.json")
    suspend fun getAwsGames(): List<AwsGamesResponse>

    @GET
    suspend fun getAwsDialog(@Url url: String): AwsDialogResponse

    @GET
    suspend fun getRbRepo(@Url url: String): RbRepoResponse

    /**
     * The absolute address in the annotation bypasses the client's base URL, so this call reaches
     * that host whatever base the client uses.
     */
    @GET("https://static-bucket.example/android-league-forecasters-dev.json")
    suspend fun getForecastLeagueStatus(): ForecastLeagueModelDto

    @GET
    suspend fun getAppVersions(@Url url: String): AppVersionsResponse
}
