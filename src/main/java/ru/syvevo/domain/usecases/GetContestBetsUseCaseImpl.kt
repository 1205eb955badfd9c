/*
 * Implements the bet queries by checking the current user data first and only then delegating to
 * ContestsRepository. When the user id is 0, each method emits one fallback value and never calls
 * the repository. Otherwise the repository flow is passed through retryCall with the caller's
 * repeatCount. flowOn moves everything upstream onto the provider's io dispatcher, so the caller
 * may collect on any dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.PaginatedUIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestBets
import ru.syvevo.domain.model.contests.UIContestPredictionsMine
import ru.syvevo.domain.repository.ContestsRepository
import ru.syvevo.domain.utils.retryCall

/**
 * Koin's Factory gives each injection a new instance, and the class keeps no mutable state between
 * calls.
 */
@Factory
class GetContestBetsUseCaseImpl(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val contestsRepository: ContestsRepository,
    private val getUserDataUseCase: GetUserDataUseCase,
) : GetContestBetsUseCase {

    @Deprecated(message = "use AMP")
    override fun invoke(
        contestId: Long,
        repeatCount: Long,
    ): Flow<List<UIContestBets>?> {
        // The user data is read when the method is called, not when the flow is collected, so the
        // check reflects the user at call time.
        return if (getUserDataUseCase().id == 0L) {
            flowOf(null)
        } else {
            // The filter packs both ids into one string, for example contestId 5 with user id 7
            // gives contest_id:5;user_id:7.
            contestsRepository.getContestBets(
                filter = "contest_id:$contestId;user_id:${getUserDataUseCase().id}"
            ).retryCall(repeatCount)
        }.flowOn(dispatcherProvider.io)
    }

    override fun getContestBetsExactScore(
        competitionId: String,
        sportId: Int,
        repeatCount: Long,
        page:Int,
        perPage: Int
    ):Flow<PaginatedUIContestAmpBets?>{
        return if(getUserDataUseCase().id == 0L){
            flowOf(null)
        }else{
            // The user id is only checked here and is not sent, while page and perPage go to the
            // repository unchanged.
            contestsRepository.getContestAmpBetsExactScore(
                competitionId,
                sportId,
                page,
                perPage
            ).retryCall(repeatCount)
        }.flowOn(dispatcherProvider.io)
    }

    override fun getContestBets1x2(
        competitionId: String,
        sportId: Int,
        repeatCount: Long,
    ): Flow<List<UIContestAmpBets>> {
        // The return type is not nullable, so the fallback is an empty list instead of null.
        return if (getUserDataUseCase().id == 0L) {
            flowOf(emptyList())
        } else {
            contestsRepository.getContestAmpBets1x2(
                competitionId = competitionId,
                sportId = sportId
            ).retryCall(repeatCount)
        }.flowOn(dispatcherProvider.io)
    }

    override fun getContestBetsWhoScope(
        competitionId: String,
        sportId: Int,
        repeatCount: Long,
    ): Flow<List<UIContestAmpBets>?> {
        return if (getUserDataUseCase().id == 0L) {
            flowOf(null)
        } else {
            contestsRepository.getContestAmpBetsWhoScope(
                competitionId = competitionId,
                sportId = sportId
            ).retryCall(repeatCount)
        }.flowOn(dispatcherProvider.io)
    }

    override fun getContestPredictionsMine(
        slug: String,
        repeatCount: Long,
    ): Flow<UIContestPredictionsMine?> {
        // The parentheses only group the if expression, and flowOn still applies to whichever
        // branch is chosen, the same as in the other methods.
        return (if (getUserDataUseCase().id == 0L) {
            flowOf(null)
        } else {
            contestsRepository.getContestPredictionsMine(slug).retryCall(repeatCount)
        }).flowOn(dispatcherProvider.io)
    }

    override fun getContestBetsStatistics(
        competitionId: String,
        sportId: Int,
        repeatCount: Long,
    ): Flow<List<UIContestAmpBets>?> {
        return if (getUserDataUseCase().id == 0L) {
            flowOf(null)
        } else {
            contestsRepository.getContestAmpBetsStatistics(
                competitionId,
                sportId
            ).retryCall(repeatCount)
        }.flowOn(dispatcherProvider.io)
    }
}
