/*
 * Loads hosted JSON documents from two remote services and maps them into domain models. The first
 * service is given full bucket-relative paths and the AMP service bare file names. Both sources
 * share the same two mappers, so each must deliver the same response shapes. Every method except
 * the forecast-league one is wrapped in emitFlow.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.AppHostingAMPService
import ru.syvevo.data.dataservice.apiservice.AppHostingService
import ru.syvevo.data.mapper.apphosting.AwsGamesMapper
import ru.syvevo.data.mapper.apphosting.RbRepoMapper
import ru.syvevo.data.mapper.apphosting.toForecastLeagueModel
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.apphosting.ForecastLeagueModel
import ru.syvevo.domain.model.apphosting.UIAwsGamesModel
import ru.syvevo.domain.model.apphosting.UIRbRepoModel
import ru.syvevo.domain.repository.AppHostingRepository

@Single
class AppHostingRepositoryImpl(
    private val appHostingService: AppHostingService,
    private val appHostingAmpService: AppHostingAMPService,
    private val rbRepoMapper: RbRepoMapper,
    private val awsGamesMapper: AwsGamesMapper
) : AppHostingRepository {

    override fun getRbRepo(): Flow<UIRbRepoModel> = emitFlow {
        rbRepoMapper.transform(appHostingService.getRbRepo("bookmaker-ratings-public/apps/android/rb/rbrepo.json"))
    }

    override fun getAwsGames(): Flow<List<UIAwsGamesModel>> = emitFlow {
        // Unlike the other fetches, no path is passed here, so the games location is decided
        // inside AppHostingService.
        awsGamesMapper.transform(appHostingService.getAwsGames())
    }

    override fun getRbRepoAmp(): Flow<UIRbRepoModel> = emitFlow {
        rbRepoMapper.transform(appHostingAmpService.getRbRepo("rbrepo.json"))
    }

    override fun getAmpGames(): Flow<List<UIAwsGamesModel>> = emitFlow {
        awsGamesMapper.transform(appHostingAmpService.getAwsGames("games.json"))
    }

    /**
     * Returns a single value rather than a Flow, so callers must run in a coroutine, and any
     * failure from the service or mapping is thrown straight to them.
     */
    override suspend fun getForecastLeague(): ForecastLeagueModel = appHostingService.getForecastLeagueStatus().toForecastLeagueModel()

}
