package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.UIContestDetailModel

interface GetContestDetailUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(slug: String, repeatCount: Long = 0L): Flow<UIContestDetailModel?>
}
