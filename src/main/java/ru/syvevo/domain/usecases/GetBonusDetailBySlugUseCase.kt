package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bonus.UIBonusDetailModel

interface GetBonusDetailBySlugUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(bonusSlug: String, repeatCount: Long = 0L): Flow<UIBonusDetailModel>
}
