/*
 * Tests CheckContestTypeUseCaseImpl, which takes a contest's events and mechanical type and emits
 * a model whose filled list matches that type: 1x2, exact score or regular events. FakeBets
 * returns fixed bet lists and records the competition ids it is asked for, and FakeUser returns a
 * fixed user. The forecast and odds implementations throw, so any call to them fails the test.
 * Each test collects the whole flow with toList. A single UnconfinedTestDispatcher on the test
 * scheduler serves as both io and main, so the flow runs inside runTest.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.contests.ContestMatchStatus
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.MatchStatus1x2
import ru.syvevo.domain.model.contests.MatchStatusExactScore
import ru.syvevo.domain.model.contests.PaginatedUIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestBets
import ru.syvevo.domain.model.contests.UIContestPredictionsMine
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel
import ru.syvevo.domain.model.oddssfp.UIOddsList

@OptIn(ExperimentalCoroutinesApi::class)
class CheckContestTypeUseCaseImplTest {

    private class FakeBets(
        val ampBets: List<UIContestAmpBets> = emptyList(),
        val bets: List<UIContestBets> = emptyList(),
    ) : GetContestBetsUseCase {
        /**
         * The competition ids passed to getContestBets1x2, in call order.
         */
        val competitionIds = mutableListOf<String>()
        override fun invoke(contestId: Long, repeatCount: Long): Flow<List<UIContestBets>?> =
            flowOf(bets)
        /**
         * The id is recorded when the method is called, before the returned flow is collected.
         */
        override fun getContestBets1x2(
            competitionId: String,
            sportId: Int,
            repeatCount: Long
        ): Flow<List<UIContestAmpBets>> = flowOf(ampBets).also { competitionIds += competitionId }
        override fun getContestBetsExactScore(
            competitionId: String, sportId: Int, repeatCount: Long, page: Int, perPage: Int
        ): Flow<PaginatedUIContestAmpBets?> = TODO()
        override fun getContestBetsWhoScope(
            competitionId: String, sportId: Int, repeatCount: Long
        ): Flow<List<UIContestAmpBets>?> = TODO()
        override fun getContestPredictionsMine(
            slug: String, repeatCount: Long
        ): Flow<UIContestPredictionsMine?> = TODO()
        override fun getContestBetsStatistics(
            competitionId: String, sportId: Int, repeatCount: Long
        ): Flow<List<UIContestAmpBets>?> = TODO()
    }

    /**
     * getData and invoke return the same user, whichever one the use case reads.
     */
    private class FakeUser(val user: UIUserSharedData) : GetUserDataUseCase {
        override suspend fun getData() = user
        override fun invoke() = user
    }

    /**
     * By default the user is signed in, with id 5 and a token. One dispatcher serves as both io
     * and main.
     */
    private fun useCase(
        bets: GetContestBetsUseCase,
        user: UIUserSharedData = UIUserSharedData(id = 5, accessToken = "token"),
        dispatcher: kotlin.coroutines.CoroutineContext,
    ) = CheckContestTypeUseCaseImpl(
        dispatcher = object : CoroutineDispatcherProvider {
            override val io = dispatcher
            override val main = dispatcher
        },
        getContestBetsUseCase = bets,
        getForecastsForContestMatchesUseCase = object : GetForecastsForContestMatchesUseCase {
            // error() runs as soon as the method is called, not when a flow is collected, so
            // merely asking for forecasts fails the test.
            override fun getForecastsNew(
                sportId: Int, userId: String, competitionId: String, tournamentId: Int?
            ): Flow<ForecastNewModel> = error("no forecast request expected")
        },
        getOddsUseCase = object : GetOddsUseCase {
            override fun invoke(eventIds: List<Int>, repeatCount: Long): Flow<UIOddsList> =
                error("no odds request expected")
        },
        getUserDataUseCase = FakeUser(user),
    )

    /**
     * eventEeid is id × 100, so event 7 gets 700, the same number passed to UIContestBets in the
     * exact-score test.
     */
    private fun event(id: Int, status: UIStatus, date: Long = 0) =
        UIEventModel(id = id, eventEeid = id * 100, eventDate = date, newStatus = status)

    /**
     * Only matchId and the two scores vary. The bet id is "bet-" plus the match id, for example
     * bet-7.
     */
    private fun ampBet(matchId: Int, home: Int, away: Int) = UIContestAmpBets(
        id = "bet-$matchId", matchId = matchId, firstTeamScore = home, secondTeamScore = away,
        betType = null, statistics = null, isDoublePoints = null,
        isOnlyCorrectPrediction = null, isScoringBestResultsBet = null,
    )

    @Test
    fun `1x2 contest of an AMP sport marks the user's bets and reads them by contest id when the slug is empty`() =
        runTest {
            // One bet on match 7 with a 1:0 score. Match 8 has no bet.
            val bets = FakeBets(ampBets = listOf(ampBet(matchId = 7, home = 1, away = 0)))
            // With an empty slug, the test expects the 1x2 bets to be requested with the contest
            // id 42 as text.
            val result = useCase(bets, dispatcher = UnconfinedTestDispatcher(testScheduler))(
                eventIds = listOf(event(8, UIStatus.NOT_STARTED), event(7, UIStatus.NOT_STARTED)),
                type = ContestMechanicalType.W1_X_W2.id,
                contestId = 42,
                sportId = 1,
                slug = "",
            ).toList().single().ui1x2ContestListModel!!

            // Exactly one 1x2 bets request was made, for "42".
            assertEquals(listOf("42"), bets.competitionIds)
            val withBet = result.single { it.id == 7 }
            // The 1:0 bet shows as PARTICIPATE with its pick label, and canEdit is true for this
            // NOT_STARTED match.
            assertEquals(MatchStatus1x2.PARTICIPATE("П1"), withBet.status)
            assertEquals(true, withBet.canEdit)
            assertEquals("bet-7", withBet.betIdNew)
            // Match 8 has no bet, so it keeps the DEFAULT status.
            assertEquals(MatchStatus1x2.DEFAULT, result.single { it.id == 8 }.status)
        }

    @Test
    fun `exact score contest of another sport scores a finished match from the contest bets`() =
        runTest {
            // One contest bet on event 7 with the pick "2:1", worth 3 points. Event 9 has no bet.
            val bets = FakeBets(
                bets = listOf(UIContestBets(1, 42, 5, eventId = 7, 700, 3, bet = "2:1", points = 3))
            )
            // sportId 33 is a sport other than the AMP one, so the exact-score list must be built
            // from the bets that invoke returns.
            val result = useCase(bets, dispatcher = UnconfinedTestDispatcher(testScheduler))(
                eventIds = listOf(event(7, UIStatus.IS_OVER), event(9, UIStatus.IS_OVER)),
                type = ContestMechanicalType.EXACT_SCORE.id,
                contestId = 42,
                sportId = 33,
            ).toList().single().uiExactScoreContestListModel!!

            // A finished match with a scored bet becomes WON, carrying the 3 points and the 2:1
            // pick.
            assertEquals(MatchStatusExactScore.WON(3, "2:1"), result.single { it.id == 7 }.status)
            // A finished match without a bet becomes NotParticipated.
            assertEquals(MatchStatusExactScore.NotParticipated, result.single { it.id == 9 }.status)
        }

    @Test
    fun `regular contest asks an anonymous user for no forecasts and orders matches by date`() =
        runTest {
            // UIUserSharedData() with its defaults is the anonymous user. The forecasts
            // implementation throws, so the empty list also shows that no forecast request was
            // made.
            val result = useCase(
                FakeBets(),
                user = UIUserSharedData(),
                dispatcher = UnconfinedTestDispatcher(testScheduler)
            )(
                eventIds = listOf(event(2, UIStatus.LIVE, date = 20), event(1, UIStatus.NOT_STARTED, date = 10)),
                type = ContestMechanicalType.REGULAR_CONTEST.id,
                contestId = 42,
                sportId = 1,
            ).toList().single()

            assertEquals(emptyList<ForecastNewModel>(), result.forecastsNewModels)
            // Sorted by date, 1 comes before 2. NOT_STARTED maps to MAKE_FORECAST and LIVE maps to
            // STARTED.
            assertEquals(
                listOf(1 to ContestMatchStatus.MAKE_FORECAST, 2 to ContestMatchStatus.STARTED),
                result.uiEventListModel!!.map { it.id to it.contestEventStatus }
            )
        }

    @Test
    fun `statistics contest of a sport that isn't AMP emits nothing`() = runTest {
        val result = useCase(FakeBets(), dispatcher = UnconfinedTestDispatcher(testScheduler))(
            eventIds = listOf(event(7, UIStatus.NOT_STARTED)),
            type = ContestMechanicalType.STATISTICS_FORECASTS.id,
            contestId = 42,
            sportId = 33,
        ).toList()

        assertTrue(result.isEmpty())
    }
}
