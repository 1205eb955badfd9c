/*
 * Builds flows of forecaster data for the domain layer from ForecastServiceNew responses. The
 * rating query sends a role, a date range, a profit-descending sort and a page number, then maps
 * each returned item through RatingForecastersMapper. The forecaster list is converted together
 * with the current user's subscriptions.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.ForecastServiceNew
import ru.syvevo.data.mapper.forecastMapper.RatingForecastersMapper
import ru.syvevo.data.mapper.forecastMapper.convertExpertsDataToUI
import ru.syvevo.data.util.emitFlow
import ru.syvevo.data.util.getForecasterType
import ru.syvevo.domain.model.forecast.UIForecasterModel
import ru.syvevo.domain.model.forecast.UIRatingForecastersModel
import ru.syvevo.domain.repository.ForecasterRatingRepository
import ru.syvevo.domain.usecases.ForecasterType
import ru.syvevo.entities.response.user.UserSharedData

@Single
class ForecasterRatingRepositoryImpl(
    val forecastServiceNew: ForecastServiceNew,
    val ratingForecastersMapper: RatingForecastersMapper
) : ForecasterRatingRepository {
    /**
     * getForecasterType runs as soon as this method is called, outside emitFlow. The lambda
     * parameter shadows the method argument, so the "filter[role]" entry carries the converted
     * value rather than the enum.
     */
    override fun getRatingForecasters(
        startOfMonth: String,
        endOfMonth: String,
        forecasterType: ForecasterType,
        page: Int
    ): Flow<List<UIRatingForecastersModel>> = getForecasterType(forecasterType).let { forecasterType ->
        emitFlow {
            forecastServiceNew.getRatingForecasters(
                filter = mapOf(
                    "filter[dateRange][from]" to startOfMonth,
                    "filter[dateRange][to]" to endOfMonth,
                    "filter[role]" to forecasterType
                ),
                sort = "profit:desc",
                page = page
            ).data.map { ratingForecastersMapper.transform(it) }
        }
    }

    /**
     * The plain flow builder is cold: the subscriptions are read and getForecasters is called
     * again on each collection. The whole mapped list is emitted once.
     */
    override fun getForecasters(currentUser: UserSharedData): Flow<List<UIForecasterModel>> = flow {
        val listSubscription = currentUser.subscriptions
        forecastServiceNew.getForecasters().let { listExpertsDTO ->
            emit(listExpertsDTO.map { expertsDTO ->
                convertExpertsDataToUI(
                    response = expertsDTO,
                    subscriptions = listSubscription
                )
            })
        }
    }
}
