/*
 * Provides forecaster lists: a rating list bounded by start and end-of-month strings and filtered
 * by ForecasterType, and a list built from the current user's shared data.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UIForecasterModel
import ru.syvevo.domain.model.forecast.UIRatingForecastersModel
import ru.syvevo.domain.usecases.ForecasterType
import ru.syvevo.entities.response.user.UserSharedData

interface ForecasterRatingRepository {
    /**
     * page is passed in explicitly, so the caller tracks paging here rather than using a Pager.
     */
    fun getRatingForecasters(
        startOfMonth: String,
        endOfMonth: String,
        forecasterType: ForecasterType,
        page: Int
    ): Flow<List<UIRatingForecastersModel>>

    fun getForecasters(
        currentUser: UserSharedData
    ): Flow<List<UIForecasterModel>>
}
