/*
 * Declares contest operations: paged and listed contests, detail by slug, bet creation and update,
 * user standings, advantages, and playoff grid bets. The amp section repeats create, update and
 * list calls for four bet kinds: 1x2, WhoScope, exact score and statistics. Every amp update is
 * keyed by a String id, while the non-amp updateBet uses a Long contestBetId. The amp lists take a
 * String competitionId together with an Int sportId.
 */
package ru.syvevo.domain.repository

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.ContestAdvantage
import ru.syvevo.domain.model.contests.ContestAdvantageBody
import ru.syvevo.domain.model.contests.ContestAdvantages
import ru.syvevo.domain.model.contests.ContestPlayoffGridBet
import ru.syvevo.domain.model.contests.ContestPlayoffGridBetBody
import ru.syvevo.domain.model.contests.ContestPlayoffGridBets
import ru.syvevo.domain.model.contests.ContestUpdatePlayoffGridBetBody
import ru.syvevo.domain.model.contests.PaginatedUIContestAmpBets
import ru.syvevo.domain.model.contests.SeasonLeagueModel
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestBets
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.model.contests.UIContestPredictionsMine
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.contests.UICreateBetAmp
import ru.syvevo.domain.model.contests.UICreateBetStatisticsAmp
import ru.syvevo.domain.model.contests.UICreteBetRequestModel
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.domain.model.contests.UpdateAmpBet
import ru.syvevo.domain.model.contests.UpdateAmpBetStatistics
import ru.syvevo.domain.model.contests.UpdateAmpWhoScope

/**
 * This interface mixes three styles: a Pager for paged lists, Flows of results, and
 * suspend calls for the playoff grid.
 */
interface ContestsRepository {
    /**
     * sportId may be null; contests come page by page through the Pager.
     */
    fun getContestsAmpPaging(sportId: Int?, isActive: Boolean): Pager<Int, UIContestsModel>
    /**
     * Takes filters and fields as plain strings rather than as a map.
     */
    fun getContestsPaging(filters: String, fields: String): Pager<Int, UIContestsModel>
    fun getContestsAmpLeagues(): Flow<List<SeasonLeagueModel>>
    /**
     * The id to exclude may be null.
     */
    fun getContestsAmp(iexludeId: Long?): Flow<List<UIContestsModel>>

    fun getContestsAmpDetailBySlug(slug: String): Flow<UIContestDetailModel>

    fun createBet(uiCreteBetRequestModel: UICreteBetRequestModel): Flow<UIContestBets>

    /**
     * The update body is an untyped map whose values may be null.
     */
    fun updateBet(
        contestBetId: Long,
        uiUpdateBetRequest: Map<String, Any?>
    ): Flow<UIContestBets>

    /**
     * The filter is a single string, not a map.
     */
    fun getContestBets(filter: String): Flow<List<UIContestBets>>

    fun getContestsByMatch(matchId: Int, sportId: Int): Flow<List<UIContestsModel>>

    /**
     * Both page and session are Int values.
     */
    fun getUserCompetitionsLeagues(page: Int, session: Int): Flow<List<UiUserCompetitions>>

    /**
     * May emit null, while getCurrentUserCompetitions emits a non-null model.
     */
    fun getCurrentUserCompetitionsLeagues(session: Int): Flow<UiUserCompetitions?>

    // amp

    fun createAmpBet1x2(uiCreateBetAmp: UICreateBetAmp): Flow<UIContestAmpBets>

    /**
     * The 1x2 and exact-score updates share the UpdateAmpBet body, while WhoScope and statistics
     * each take a body of their own.
     */
    fun updateAmpBet1x2(id: String, request: UpdateAmpBet): Flow<UIContestAmpBets>

    fun getContestAmpBets1x2(competitionId: String, sportId: Int): Flow<List<UIContestAmpBets>>

    /**
     * Uses the same UICreateBetAmp body as the 1x2 and exact-score creates; only the statistics
     * create takes a different type.
     */
    fun createAmpBetWhoScope(uiCreateBetAmp: UICreateBetAmp): Flow<UIContestAmpBets>

    fun updateAmpBetWhoScope(id: String, request: UpdateAmpWhoScope): Flow<UIContestAmpBets>
    fun getContestAmpBetsWhoScope(competitionId: String, sportId: Int): Flow<List<UIContestAmpBets>>

    fun createAmpBetExactScore(uiCreateBetAmp: UICreateBetAmp): Flow<UIContestAmpBets>


    fun updateAmpBetExactScore(
        id: String,
        request: UpdateAmpBet
    ): Flow<UIContestAmpBets>

    /**
     * Only this amp list is paginated. page and perPage yield a PaginatedUIContestAmpBets instead
     * of a plain list.
     */
    fun getContestAmpBetsExactScore(
        competitionId: String,
        sportId: Int,
        page: Int,
        perPage: Int
    ): Flow<PaginatedUIContestAmpBets>

    fun createAmpBetStatistics(uiCreateBet: UICreateBetStatisticsAmp): Flow<UIContestAmpBets>

    fun updateAmpBetStatistics(
        id: String,
        request: UpdateAmpBetStatistics
    ): Flow<UIContestAmpBets>

    fun getContestAmpBetsStatistics(competitionId: String, sportId: Int): Flow<List<UIContestAmpBets>>

    fun getContestPredictionsMine(slug: String): Flow<UIContestPredictionsMine>

    /**
     * tour defaults to null, so callers may leave it out.
     */
    fun getCurrentUserCompetitions(
        contestSlug: String,
        type: Int,
        tour: Long? = null
    ): Flow<UiUserCompetitions>

    /**
     * Takes the same parameters as getCurrentUserCompetitions plus a page number, and emits a list
     * instead of one model.
     */
    fun getUserCompetitions(
        page: Int,
        contestSlug: String,
        type: Int,
        tour: Long? = null
    ): Flow<List<UiUserCompetitions>>
    /**
     * Suspends and returns a plain Int.
     */
    suspend fun getCurrentUserCompetitionsDataForForecastLeague(
        contestSlug: String,
        userId: String
    ): Int

    /**
     * tourId may be null.
     */
    fun getContestAdvantages(slug: String, tourId: Long?): Flow<ContestAdvantages>

    fun checkContestAdvantage(contestAdvantageBody: ContestAdvantageBody): Flow<ContestAdvantage>

    /**
     * The playoff grid calls suspend and return a model directly instead of a Flow.
     */
    suspend fun createPlayoffGridBet(contestPlayoffGridBetBody: ContestPlayoffGridBetBody): ContestPlayoffGridBet

    /**
     * Keyed by a String id, like the amp updates.
     */
    suspend fun updatePlayoffGridBet(
        id: String,
        contestUpdatePlayoffGridBetBody: ContestUpdatePlayoffGridBetBody
    ): ContestPlayoffGridBet

    /**
     * playoffId and stageId are Long values, while competitionId is a String.
     */
    suspend fun getPlayoffGridBets(
        competitionId: String,
        playoffId: Long,
        stageId: Long
    ): ContestPlayoffGridBets
}
