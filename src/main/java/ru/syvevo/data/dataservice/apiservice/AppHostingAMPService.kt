/*
 * Declares Retrofit coroutine GET calls that fetch hosting data as typed response models, with
 * every address supplied by the caller rather than fixed here.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Url

import ru.syvevo.entities.response.apphosting.AppVersionsResponse
import ru.syvevo.entities.response.apphosting.AwsDialogResponse
import ru.syvevo.entities.response.apphosting.AwsGamesResponse
import ru.syvevo.entities.response.apphosting.RbRepoResponse

interface AppHostingAMPService {
    @GET
    suspend fun getAwsGames(@Url url: String): List<AwsGamesResponse>

    @GET
    suspend fun getAwsDialog(@Url url: String): AwsDialogResponse

    @GET
    suspend fun getRbRepo(@Url url: String): RbRepoResponse

    @GET
    suspend fun getAppVersions(@Url url: String): AppVersionsResponse
}
