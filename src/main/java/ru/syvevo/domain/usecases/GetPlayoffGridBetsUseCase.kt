/*
 * Suspending pass-through to the contests repository for playoff grid bets. Unlike the flow-based
 * use cases, this class adds no retry and no dispatcher switch, and repository exceptions reach
 * the caller directly.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.contests.ContestPlayoffGridBets
import ru.syvevo.domain.repository.ContestsRepository

@Factory
class GetPlayoffGridBetsUseCase(
    private val contestsRepository: ContestsRepository
){
    suspend fun getPlayoffGridBets(
        competitionId: String,
        playoffId: Long,
        stageId: Long
    ): ContestPlayoffGridBets = contestsRepository.getPlayoffGridBets(competitionId, playoffId, stageId)
}
