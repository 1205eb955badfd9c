package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bonus.UIFilterItem

interface TypesListUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(repeatCount: Long = 0L): Flow<List<UIFilterItem>>
}
