package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UILeagueTypeModel

interface GetTournamentsTypesUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(
        filters: Map<String, String>,
        repeatCount: Long = 0L
    ): Flow<List<UILeagueTypeModel>>
}
