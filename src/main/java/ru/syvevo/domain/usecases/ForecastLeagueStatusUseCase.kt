/*
 * Koin factory use case whose suspend check simply returns the forecast league model fetched by
 * AppHostingRepository.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.apphosting.ForecastLeagueModel
import ru.syvevo.domain.repository.AppHostingRepository

@Factory
class ForecastLeagueStatusUseCase(
    private val appHostingRepository: AppHostingRepository
) {
    suspend fun checkForecastLeagueStatus(): ForecastLeagueModel {
        return appHostingRepository.getForecastLeague()
    }
}
