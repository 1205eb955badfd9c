package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.SeasonLeagueModel

interface GetContestsAmpLeaguesUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(repeatCount: Long = 0L): Flow<List<SeasonLeagueModel>>
}
