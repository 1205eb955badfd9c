/*
 * Declares contest bet creation as flow-returning operations: one general bet request with a retry
 * count, plus four Amp bet variants for statistics, exact score, 1x2 and who-score.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestBets
import ru.syvevo.domain.model.contests.UICreateBetAmp
import ru.syvevo.domain.model.contests.UICreateBetStatisticsAmp
import ru.syvevo.domain.model.contests.UICreteBetRequestModel

interface CreteContestBetUseCase {
    /**
     * repeatCount defaults to 0 here, so callers that omit it still get a value to hand to the
     * implementation's retryCall.
     */
    operator fun invoke(
        uiCreteBetRequestModel: UICreteBetRequestModel,
        repeatCount: Long = 0
    ): Flow<UIContestBets>

    fun createAmpBetStatistics(
        uiCreateBet: UICreateBetStatisticsAmp
    ): Flow<UIContestAmpBets>

    fun createAmpBetExactScore(
        uiCreateBetAmp: UICreateBetAmp
    ): Flow<UIContestAmpBets>

    fun createAmpBet1x2(
        uiCreateBetAmp: UICreateBetAmp
    ): Flow<UIContestAmpBets>

    fun createAmpBetWhoScore(
        uiCreateBetAmp: UICreateBetAmp
    ): Flow<UIContestAmpBets>

}
