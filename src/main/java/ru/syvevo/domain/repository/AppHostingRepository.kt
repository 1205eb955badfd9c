package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.apphosting.ForecastLeagueModel
import ru.syvevo.domain.model.apphosting.UIAwsGamesModel
import ru.syvevo.domain.model.apphosting.UIRbRepoModel

interface AppHostingRepository {
    /**
     * The only suspend call here returns one model directly instead of a stream.
     */
    suspend fun getForecastLeague(): ForecastLeagueModel

    fun getAwsGames(): Flow<List<UIAwsGamesModel>>

    fun getAmpGames(): Flow<List<UIAwsGamesModel>>

    fun getRbRepoAmp(): Flow<UIRbRepoModel>

    fun getRbRepo(): Flow<UIRbRepoModel>
}
