package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.oddssfp.UIOddsList

interface GetOddsUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(eventIds: List<Int>, repeatCount: Long = 0L): Flow<UIOddsList>
}
