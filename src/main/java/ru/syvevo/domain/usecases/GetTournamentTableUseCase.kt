package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.oddsEvent.UITournamentTableItem

interface GetTournamentTableUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(scope: Long, repeatCount: Long = 0L): Flow<List<UITournamentTableItem>>
}
