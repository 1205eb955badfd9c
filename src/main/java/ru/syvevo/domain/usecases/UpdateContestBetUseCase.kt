/*
 * Contract for changing contest bets. It has a legacy call keyed by a numeric bet id, and four AMP
 * calls keyed by a string id, one for each bet kind. Each call returns a Flow of the updated bets.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestBets
import ru.syvevo.domain.model.contests.UIUpdateBetRequest
import ru.syvevo.domain.model.contests.UpdateAmpBet
import ru.syvevo.domain.model.contests.UpdateAmpBetStatistics
import ru.syvevo.domain.model.contests.UpdateAmpWhoScope

interface UpdateContestBetUseCase {

    /**
     * repeatCount defaults to 0, and the AMP calls take no repeat count at all.
     */
    operator fun invoke(
        uiUpdateBetRequest: UIUpdateBetRequest,
        contestBetId: Long,
        repeatCount: Long = 0,
    ): Flow<UIContestBets>

    fun updateAmpBetStatistics(
        id: String,
        updateAmpBet: UpdateAmpBetStatistics,
    ): Flow<UIContestAmpBets>

    fun updateAmpBetExactScore(
        id: String,
        updateAmpBet: UpdateAmpBet,
    ): Flow<UIContestAmpBets>

    fun updateAmpBet1x2(
        id: String,
        updateAmpBet: UpdateAmpBet,
    ): Flow<UIContestAmpBets>

    fun updateAmpBetWhoScope(
        id: String,
        updateAmpBet: UpdateAmpWhoScope,
    ): Flow<UIContestAmpBets>
}
