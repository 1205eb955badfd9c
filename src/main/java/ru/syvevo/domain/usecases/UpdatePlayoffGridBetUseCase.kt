/*
 * A single suspend call that forwards a playoff grid bet update to ContestsRepository and returns
 * its result. It has no interface, no dispatcher switch and no retry.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.model.contests.ContestPlayoffGridBet
import ru.syvevo.domain.model.contests.ContestUpdatePlayoffGridBetBody
import ru.syvevo.domain.repository.ContestsRepository

@Factory
class UpdatePlayoffGridBetUseCase(private val contestsRepository: ContestsRepository) {

    suspend fun updatePlayoffGridBet(
        id: String,
        contestUpdatePlayoffGridBetBody: ContestUpdatePlayoffGridBetBody,
    ): ContestPlayoffGridBet {
        // Runs on whatever dispatcher the caller uses.
        return contestsRepository.updatePlayoffGridBet(id, contestUpdatePlayoffGridBetBody)
    }
}
