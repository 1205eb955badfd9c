/*
 * Suspending pass-through that submits a playoff grid bet body to ContestsRepository and returns
 * the resulting bet. It adds no dispatcher switch, retry or catch, so it runs in the caller's
 * context and repository exceptions reach the caller.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.model.contests.ContestPlayoffGridBet
import ru.syvevo.domain.model.contests.ContestPlayoffGridBetBody
import ru.syvevo.domain.repository.ContestsRepository

@Factory
class CreatePlayoffGridBetUseCase(private val contestsRepository: ContestsRepository) {

  suspend fun createPlayoffGridBet(contestPlayoffGridBetBody: ContestPlayoffGridBetBody): ContestPlayoffGridBet{
    return contestsRepository.createPlayoffGridBet(contestPlayoffGridBetBody)
  }
}
