/*
 * Hands a contest advantage request body to the contests repository and returns its flow
 * unchanged, applying no dispatcher switch and no retryCall.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.contests.ContestAdvantage
import ru.syvevo.domain.model.contests.ContestAdvantageBody
import ru.syvevo.domain.repository.ContestsRepository

@Factory
class CheckContestAdvantageUseCase(private val repository: ContestsRepository) {

    fun checkContestAdvantage(contestAdvantageBody: ContestAdvantageBody): Flow<ContestAdvantage> {
        return repository.checkContestAdvantage(contestAdvantageBody)
    }
}
