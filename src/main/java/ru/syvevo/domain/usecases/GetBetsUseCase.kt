package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bet.UIBetModel

interface GetBetsUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(id: Long, repeatCount: Long = 0L): Flow<List<UIBetModel>>
}
