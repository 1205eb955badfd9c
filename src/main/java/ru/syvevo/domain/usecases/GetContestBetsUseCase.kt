/*
 * Declares the contest bet and prediction queries as cold Flows, one method per bet kind, each
 * with a repeatCount that defaults to 0. Nullability differs: the 1x2 list is never null, while
 * the other methods may emit null, so collectors must handle null apart from an empty list.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.PaginatedUIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestBets
import ru.syvevo.domain.model.contests.UIContestPredictionsMine

interface GetContestBetsUseCase {
    operator fun invoke(
        contestId: Long,
        repeatCount: Long = 0,
    ): Flow<List<UIContestBets>?>

    /**
     * Because repeatCount and its default sit before page and perPage, a caller who keeps the
     * default must pass page and perPage by name.
     */
    fun getContestBetsExactScore(
        competitionId: String,
        sportId: Int,
        repeatCount: Long = 0,
        page: Int,
        perPage:Int
    ): Flow<PaginatedUIContestAmpBets?>

    fun getContestBets1x2(
        competitionId: String,
        sportId: Int,
        repeatCount: Long = 0,
    ): Flow<List<UIContestAmpBets>>

    fun getContestBetsWhoScope(
        competitionId: String,
        sportId: Int,
        repeatCount: Long = 0,
    ): Flow<List<UIContestAmpBets>?>

    fun getContestPredictionsMine(
        slug: String,
        repeatCount: Long = 0,
    ): Flow<UIContestPredictionsMine?>

    fun getContestBetsStatistics(
        competitionId: String,
        sportId: Int,
        repeatCount: Long = 0,
    ): Flow<List<UIContestAmpBets>?>
}
