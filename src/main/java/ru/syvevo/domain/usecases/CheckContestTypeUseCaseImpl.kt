/*
 * Builds one UIContestMatch for a contest's events, shaped by the contest mechanic: regular
 * forecasts, 1x2 picks, exact scores, goal sequences or statistics blocks. invoke() runs in a cold
 * flow on the io dispatcher and loads the user's forecasts or bets through the injected use cases.
 * It maps each UIEventModel to the mechanic's row model with a default status, then hands rows and
 * bets to a set...Status function. Those functions sort rows by date, find each row's bet by id
 * and ask a determine...Status function for a status and an edit flag based on match state. AMP
 * sports (Constants.isAmpSportId) use slug-based loaders returning UIContestAmpBets, other sports
 * use contestId and repeatCount with UIContestBets, and only the UIContestMatch slots of the
 * chosen mechanic are filled.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.ContestMatchModel
import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.ContestMatchStatus
import ru.syvevo.domain.model.contests.MatchStatus1x2
import ru.syvevo.domain.model.contests.MatchStatusExactScore
import ru.syvevo.domain.model.contests.MatchStatusStatistics
import ru.syvevo.domain.model.contests.MatchStatusWhoScore
import ru.syvevo.domain.model.contests.UI1x2ContestModel
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestBets
import ru.syvevo.domain.model.contests.UIContestMatch
import ru.syvevo.domain.model.contests.UIExactScoreContestModel
import ru.syvevo.domain.model.contests.UIStatisticsContestModel
import ru.syvevo.domain.model.contests.UIWhoScoreContestModel
import ru.syvevo.domain.model.contests.getStatisticResultItem
import ru.syvevo.domain.model.contests.isCorrectAnswer
import ru.syvevo.domain.model.contests.statistics.updateButtonsOfStatisticsBet
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel
import ru.syvevo.domain.utils.Constants
import ru.syvevo.domain.utils.orDefault

@Factory
class CheckContestTypeUseCaseImpl(
    private val dispatcher: CoroutineDispatcherProvider,
    val getContestBetsUseCase: GetContestBetsUseCase,
    val getForecastsForContestMatchesUseCase: GetForecastsForContestMatchesUseCase,
    val getOddsUseCase: GetOddsUseCase,
    val getUserDataUseCase: GetUserDataUseCase
) : CheckContestTypeUseCase {

    /**
     * Emits at most one UIContestMatch on dispatcher.io. An unrecognised type, or a statistics
     * contest for a sport that isn't AMP, emits nothing, so a caller using first() on the result
     * gets NoSuchElementException.
     */
    override suspend operator fun invoke(
        eventIds: List<UIEventModel>,
        type: Int,
        contestId: Long,
        sportId: Int,
        contest: ContestMatchModel?,
        repeatCount: Long,
        slug: String
    ): Flow<UIContestMatch> {
        // Nothing below runs until the flow is collected, and each new collection repeats every
        // use-case call.
        return flow {
            // An empty slug falls back to the contest id as text, e.g. slug "" with contestId 42
            // gives "42". finalSlug is then the competitionId for every slug-based call below.
            val finalSlug = slug.ifEmpty { contestId.toString() }
            when (type) {
                ContestMechanicalType.REGULAR_CONTEST.id -> {
                    // getData() supplies both the access token checked below and the user id sent
                    // with the forecast request.
                    val sharedData = getUserDataUseCase.getData()
                    val forecastsList = mutableListOf<ForecastNewModel>()
                    // Only the first event is used to find the tour. An empty eventIds gives a
                    // null firstEvent, so the any() test never passes and tourId stays null.
                    val firstEvent = eventIds.firstOrNull()
                    // Id of the tour that holds the first event of the contest, or null.
                    val tourId = contest?.tournament?.firstOrNull { tour ->
                        tour.matches?.any { firstEvent != null && it.id == firstEvent.id } == true
                    }?.id
                    // An empty access token marks an anonymous user, who gets no forecast
                    // request; forecastsList then stays empty.
                    if (sharedData.accessToken.isNotEmpty()) {
                        // first() keeps only the first emission and throws NoSuchElementException
                        // if the forecast flow completes without one. Only one ForecastNewModel is
                        // added, so forecastsList holds at most one item.
                        getForecastsForContestMatchesUseCase.getForecastsNew(
                            sportId = sportId,
                            userId = sharedData.id.toString(),
                            competitionId = finalSlug,
                            tournamentId = tourId?.toInt()
                        ).first().let(forecastsList::add)
                    }
                    // An empty forecastsList makes statuses depend on match state alone; otherwise
                    // they come from that single forecast's per-match data.
                    val uiList = setRegularContestStatus(eventIds, forecastsList)
                    // The regular mechanic fills two slots: the status rows and the raw forecast
                    // list.
                    emit(UIContestMatch(uiList, forecastsList, null, null, null, null))
                }
                // Rows start with DEFAULT status and no odds. AMP sports then take bets by slug,
                // while other sports take odds plus bets by contestId and repeatCount.
                ContestMechanicalType.W1_X_W2.id -> {
                    val matches = eventIds.map { it.transformToUI1x2ContestModel(contestId) }
                    val result = if (Constants.isAmpSportId(sportId)) {
                        // A failed load counts as no bets, so every match gets a no-bet status.
                        val bets = try {
                            getContestBetsUseCase.getContestBets1x2(
                                competitionId = finalSlug,
                                sportId = sportId
                            ).first()
                        } catch (e: Exception) {
                            emptyList()
                        }
                        set1x2StatusAmp(events = matches, bets = bets)
                    } else {
                        // single() throws unless the odds flow emits exactly one value. A match
                        // with no odds item keeps null outcomes.
                        val odds = getOddsUseCase(eventIds = eventIds.map { it.eventEeid }).single()
                        // Odds items are matched on contentMergerId against the row's eventEeid,
                        // the same ids sent to getOddsUseCase. If two items share an id, the first
                        // one wins.
                        val withOdds = matches.map { match ->
                            val outcome = odds.uiItems
                                .firstOrNull { it.contentMergerId == match.eventEeid }?.uiOutcome1x2
                            match.copy(w1 = outcome?.w1, x = outcome?.x, w2 = outcome?.w2)
                        }
                        // No try/catch wraps this bet load, so an exception from it reaches the
                        // collector.
                        set1x2Status(
                            events = withOdds,
                            bets = getContestBetsUseCase.invoke(contestId, repeatCount).first()
                        )
                    }
                    // Only the 1x2 slot is filled.
                    emit(UIContestMatch(null, null, result, null, null, null))
                }
                ContestMechanicalType.EXACT_SCORE.id -> {
                    // AMP sports page their exact-score bets in by slug; the others read them by
                    // contestId and repeatCount.
                    if (Constants.isAmpSportId(sportId)) {
                        extraScopeAmp(contestId, sportId, repeatCount, eventIds, finalSlug)
                    } else {
                        extraScope(contestId, repeatCount, eventIds)
                    }
                }
                // Who-score contests take the slug-based AMP loader for every sport. There is no
                // contestId-based path here.
                ContestMechanicalType.WHO_SCORE.id -> {
                    whoScopeAmp(contestId, sportId, eventIds, finalSlug)
                }
                // A statistics contest produces an emission only for AMP sports.
                ContestMechanicalType.STATISTICS_FORECASTS.id -> {
                    if (Constants.isAmpSportId(sportId)) {
                        statisticsAmp(contestId, sportId, eventIds, contest, finalSlug)
                    }
                }
                else -> {

                }
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Loads exact-score bets in a single request keyed by contestId and repeatCount, with no
     * paging. setExactScoreStatus then sorts the rows and gives each one a status. A failure in
     * the bet load reaches the collector.
     */
    private suspend fun FlowCollector<UIContestMatch>.extraScope(
        contestId: Long,
        repeatCount: Long,
        matches: List<UIEventModel>
    ) {
        // first() takes the first bet list emitted. A null or empty list sends every row down the
        // no-bet status path.
        val bets = getContestBetsUseCase.invoke(contestId, repeatCount).first()
        val resultEventsList = matches.map {
            it.transformToUIExactScoreContestModel(contestId)
        }
        val list = setExactScoreStatus(
            events = resultEventsList,
            bets = bets
        )
        // Exact-score rows go into the fourth slot.
        emit(
            UIContestMatch(null, null, null, list, null, null)
        )
    }

    /**
     * Gathers every page of AMP exact-score bets into allBets before any status is worked out, so
     * setExactScoreStatusAmp sees all pages at once.
     */
    private suspend fun FlowCollector<UIContestMatch>.extraScopeAmp(
        contestId: Long,
        sportId: Int,
        repeatCount: Long,
        matches: List<UIEventModel>,
        slug: String
    ) {
        // allBets accumulates bets across pages. page is 1-based, and size is both the requested
        // page size and the step used in the stop test.
        var allBets = mutableListOf<UIContestAmpBets>()
        var page = 1
        val size = 100

        // Load bets page by page until the total is reached or a page comes back empty
        var bets = getContestBetsUseCase.getContestBetsExactScore(
            competitionId = slug,
            sportId = sportId,
            repeatCount = repeatCount,
            page = page,
            perPage = size
        ).first()

        // A null page ends the loop and keeps the pages already added. A null first page leaves
        // allBets empty, so every row takes the no-bet path.
        while (bets != null) {
            allBets.addAll(bets.data)

            // Stops once the pages requested cover total. With total 250, the test reads 100 < 250
            // after page 1 and 200 < 250 after page 2, then stops at 300 >= 250 after page 3, so
            // three requests are made. A total of 0 stops after the first page. An empty page
            // stops the loop even if total promises more.
            if ((page * size >= bets.total || bets.data.isEmpty())) {
                break
            }

            // The page number moves on before the next request, so each call asks for a new page.
            page++
            bets = getContestBetsUseCase.getContestBetsExactScore(
                competitionId = slug,
                sportId = sportId,
                repeatCount = repeatCount,
                page = page,
                perPage = size
            ).first()
        }

        // Rows are built after the loop, so the number of rows does not depend on how many pages
        // came back.
        val resultEventsList = matches.map {
            it.transformToUIExactScoreContestModel(contestId)
        }

        // Bets are matched to rows by matchId. Flags on each row come from its bet when there is
        // one.
        val list = setExactScoreStatusAmp(
            events = resultEventsList,
            bets = allBets
        )

        emit(
            UIContestMatch(null, null, null, list, null, null)
        )
    }

    /**
     * A failed who-score load becomes null. setWhoScoreStatusAmp treats null like an empty list,
     * so every row then gets determineWhoScoreStatusWithOutBets.
     */
    private suspend fun FlowCollector<UIContestMatch>.whoScopeAmp(
        contestId: Long,
        sportId: Int,
        matches: List<UIEventModel>,
        slug: String
    ) {

        val bets = try {
            getContestBetsUseCase.getContestBetsWhoScope(
                competitionId = slug,
                sportId = sportId
            ).first()
        } catch (e: Exception) {
            null
        }

        val resultEventsList = matches.map {
            it.transformToUIWhoScoreContestModel(contestId)
        }
        val list = setWhoScoreStatusAmp(
            events = resultEventsList,
            bets = bets
        )
        // Who-score rows go into the fifth slot.
        emit(
            UIContestMatch(null, null, null, null, list, null)
        )
    }

    /**
     * Loads AMP statistics bets (a failure gives null) and builds one match row per event plus one
     * row per statistics block of the contest. setStatisticsStatusAmp then attaches each row's
     * result item and status. A null contest or null blocks leaves only the match rows.
     */
    private suspend fun FlowCollector<UIContestMatch>.statisticsAmp(
        contestId: Long,
        sportId: Int,
        matches: List<UIEventModel>,
        contest: ContestMatchModel?,
        slug: String
    ) {

        val bets = try {
            getContestBetsUseCase.getContestBetsStatistics(
                competitionId = slug,
                sportId = sportId
            ).first()
        } catch (e: Exception) {
            null
        }

        val model = matches.map {
            it.transformToUIStatisticsContestModel(contestId)
        }

        // Each match row is followed by one row per statistics block of the contest
        val list = model.map { model ->
            model.copy(
                type = "match"
            ).let { listOf(it) } +
                    contest?.statisticsBlocks?.blocks?.map { block ->
                        model.copy(
                            type = "block",
                            block = block.copy().apply {
                                // At this point model.statisticResultItem is still the null set by
                                // transformToUIStatisticsContestModel. The bet-based block update
                                // comes later, in setStatisticsStatusAmp. block.copy() gives each
                                // row its own block object rather than the contest's.
                                updateButtonsOfStatisticsBet(statisticResultItem = model.statisticResultItem)
                            }
                        )
                    }.orEmpty()
        }.flatten()

        // sortedBy is stable, and every block row copies its match row's date, so each match row
        // stays directly ahead of its own block rows. For example, A (later date) and B (earlier
        // date), each with one block, come out as B, B-block, A, A-block.
        val list2 = setStatisticsStatusAmp(
            events = list,
            bets = bets
        )

        // Statistics rows go into the sixth slot.
        emit(
            UIContestMatch(null, null, null, null, null, list2)
        )
    }

    /**
     * canceled overrides newStatus with UIStatus.CANCELED, so the status functions see a canceled
     * event as canceled whatever state it reports. Team ids are widened to Long. Odds, bet and
     * canEdit start empty and are filled later by the set...Status functions.
     */
    private fun UIEventModel.transformToUI1x2ContestModel(contestId: Long) = UI1x2ContestModel(
        id = id,
        contestId = contestId,
        homeTeamId = teamHome.id.toLong(),
        awayTeamId = teamAway.id.toLong(),
        homeTeam = teamHome.nameRu,
        awayTeam = teamAway.nameRu,
        homeTeamLogo = teamHome.logo,
        awayTeamLogo = teamAway.logo,
        homeTeamGoals = teamHome.goals,
        awayTeamGoals = teamAway.goals,
        date = eventDate,
        newStatus = if (canceled) UIStatus.CANCELED else newStatus,
        bet = null,
        status = MatchStatus1x2.DEFAULT,
        canEdit = null,
        teamHomeForTennis = teamHomeForTennis,
        teamAwayForTennis = teamAwayForTennis,
        eventEeid = eventEeid,
        sportId = eventSportEeid,
        isDoublePoints = isDoublePoints,
        isOnlyCorrectPrediction = false,
        isScoringBestResultsBet = false
    )

    /**
     * Same field mapping as the 1x2 row, except that the canceled flag is also copied into
     * canseled. bet starts null until setExactScoreStatus or setExactScoreStatusAmp runs.
     */
    private fun UIEventModel.transformToUIExactScoreContestModel(contestId: Long): UIExactScoreContestModel =
        UIExactScoreContestModel(
            id = id,
            contestId = contestId,
            homeTeamId = teamHome.id.toLong(),
            awayTeamId = teamAway.id.toLong(),
            homeTeam = teamHome.nameRu,
            awayTeam = teamAway.nameRu,
            homeTeamLogo = teamHome.logo,
            awayTeamLogo = teamAway.logo,
            homeTeamGoals = teamHome.goals,
            awayTeamGoals = teamAway.goals,
            date = eventDate,
            newStatus = if (canceled) UIStatus.CANCELED else newStatus,
            bet = null,
            status = MatchStatusExactScore.DEFAULT,
            eventEeid = eventEeid,
            sportId = eventSportEeid,
            teamHomeForTennis = teamHomeForTennis,
            teamAwayForTennis = teamAwayForTennis,
            canseled = canceled,
            isDoublePoints = isDoublePoints,
            isOnlyCorrectPrediction = false,
            isScoringBestResultsBet = false
        )

    /**
     * bet starts as an empty list. setWhoScoreStatusAmp keeps that list when the computed status
     * carries no goal sequence.
     */
    private fun UIEventModel.transformToUIWhoScoreContestModel(contestId: Long): UIWhoScoreContestModel =
        UIWhoScoreContestModel(
            id = id,
            contestId = contestId,
            homeTeamId = teamHome.id.toLong(),
            awayTeamId = teamAway.id.toLong(),
            homeTeam = teamHome.nameRu,
            awayTeam = teamAway.nameRu,
            homeTeamLogo = teamHome.logo,
            awayTeamLogo = teamAway.logo,
            homeTeamGoals = teamHome.goals,
            awayTeamGoals = teamAway.goals,
            date = eventDate,
            newStatus = if (canceled) UIStatus.CANCELED else newStatus,
            bet = listOf(),
            status = MatchStatusWhoScore.DEFAULT,
            eventEeid = eventEeid,
            sportId = eventSportEeid,
            canseled = canceled,
            isDoublePoints = isDoublePoints,
            isOnlyCorrectPrediction = false,
            isScoringBestResultsBet = false
        )

    /**
     * Each event becomes a "match" row with no block, no result item and canEdit false.
     * statisticsAmp adds the "block" rows, and setStatisticsStatusAmp fills statisticResultItem.
     */
    private fun UIEventModel.transformToUIStatisticsContestModel(contestId: Long): UIStatisticsContestModel =
        UIStatisticsContestModel(
            id = id,
            type = "match",
            contestId = contestId,
            homeTeamId = teamHome.id.toLong(),
            awayTeamId = teamAway.id.toLong(),
            homeTeam = teamHome.nameRu,
            awayTeam = teamAway.nameRu,
            homeTeamLogo = teamHome.logo,
            awayTeamLogo = teamAway.logo,
            homeTeamGoals = teamHome.goals,
            awayTeamGoals = teamAway.goals,
            date = eventDate,
            newEventDate = newEventDate,
            newStatus = if (canceled) UIStatus.CANCELED else newStatus,
            eventEeid = eventEeid,
            eventSlug = eventSlug,
            sportId = eventSportEeid,
            teamHomeForTennis = teamHomeForTennis,
            teamAwayForTennis = teamAwayForTennis,
            canceled = canceled,
            bet = null,
            status = MatchStatusStatistics.Default,
            canEdit = false,
            block = null,
            statisticResultItem = null,
            isDoublePoints = isDoublePoints,
            isOnlyCorrectPrediction = false,
            isScoringBestResultsBet = false
        )

    /**
     * AMP 1x2 statuses. A null events list returns null; otherwise rows come back sorted by date.
     * Bets are matched by matchId == id and the first match wins. Each flag comes from the bet
     * when one exists and from the row otherwise.
     */
    fun set1x2StatusAmp(
        events: List<UI1x2ContestModel>?,
        bets: List<UIContestAmpBets>?
    ): List<UI1x2ContestModel>? {
        // The empty non-AMP list passed to determine1x2StatusWithBets makes it take its AMP
        // branch, which looks the bet up in bets by matchId.
        val result = events?.sortedBy { it.date }?.map { match ->
            val (status, isHasBet) = if (bets.isNullOrEmpty()) determine1x2StatusWithOutBets(match)
            else determine1x2StatusWithBets(match, listOf(), bets)

            val selectBet = bets?.firstOrNull { it.matchId == match.id }
            val selectBetId = selectBet?.id

            // The AMP bet id goes into betIdNew, while set1x2Status fills betId.
            match.copy(
                betIdNew = selectBetId,
                status = status,
                canEdit = isHasBet,
                isDoublePoints = selectBet?.isDoublePoints ?: match.isDoublePoints,
                isOnlyCorrectPrediction = selectBet?.isOnlyCorrectPrediction
                    ?: match.isOnlyCorrectPrediction,
                isScoringBestResultsBet = selectBet?.isScoringBestResultsBet
                    ?: match.isScoringBestResultsBet,
            )
        }
        return result
    }

    /**
     * Non-AMP 1x2 statuses. Bets are matched on eventId against id widened to Long. Only betId,
     * status and canEdit change; the flag fields keep the row's values.
     */
    fun set1x2Status(
        events: List<UI1x2ContestModel>?,
        bets: List<UIContestBets>?
    ): List<UI1x2ContestModel>? {
        val result = events?.sortedBy { it.date }?.map { match ->
            val (status, isHasBet) = if (bets.isNullOrEmpty()) determine1x2StatusWithOutBets(match)
            else determine1x2StatusWithBets(match, bets, null)

            val selectBet = bets?.firstOrNull { it.eventId == match.id.toLong() }
            val selectBetId = selectBet?.id

            match.copy(
                betId = selectBetId, status = status, canEdit = isHasBet
            )
        }
        return result
    }

    /**
     * Status when there are no bets at all. Every branch returns canEdit false. Not-started and
     * other unlisted states turn into NotAuthed when the user id is 0.
     */
    private fun determine1x2StatusWithOutBets(match: UI1x2ContestModel): Pair<MatchStatus1x2, Boolean> {
        return when (match.newStatus) {
            UIStatus.NOT_STARTED -> {
                // getUserDataUseCase.invoke() is called once per row, not once per list.
                if (getUserDataUseCase.invoke().id == 0L) MatchStatus1x2.NotAuthed to false
                else MatchStatus1x2.DEFAULT to false
            }
            // A live match shows STARTED with an empty bet label.
            UIStatus.LIVE -> {
                val bet = ""
                MatchStatus1x2.STARTED(bet) to false
            }
            UIStatus.CANCELED -> MatchStatus1x2.Canceled to false
            else -> {
                if (getUserDataUseCase.invoke().id == 0L) {
                    MatchStatus1x2.NotAuthed to false
                } else {
                    MatchStatus1x2.NotParticipated to false
                }
            }
        }
    }

    /**
     * A non-empty bets list picks the non-AMP branch, keyed by eventId. An empty bets list picks
     * the AMP branch, keyed by matchId in betsAmp. canEdit is true only for a not-started match
     * that has a bet.
     */
    private fun determine1x2StatusWithBets(
        match: UI1x2ContestModel,
        bets: List<UIContestBets>,
        betsAmp: List<UIContestAmpBets>?
    ): Pair<MatchStatus1x2, Boolean> {
        val selectBet = bets.firstOrNull { it.eventId == match.id.toLong() }
        val selectBetAMP = betsAmp?.firstOrNull { it.matchId == match.id }
        if (bets.isNotEmpty()) {
            return when (match.newStatus) {
                UIStatus.NOT_STARTED -> {
                    if (selectBet != null) {
                        val bet = selectBet.bet.extractBet()
                        MatchStatus1x2.PARTICIPATE(bet) to true
                    } else MatchStatus1x2.DEFAULT to false
                }
                UIStatus.LIVE -> {
                    val bet = ""
                    MatchStatus1x2.STARTED(bet) to false
                }
                UIStatus.IS_OVER -> {
                    if (selectBet != null) {
                        // Points above zero give WON and anything else gives LOST; for example, 3
                        // points gives WON and 0 gives LOST.
                        if (selectBet.points > 0) {
                            val bet = selectBet.bet.extractBet()
                            MatchStatus1x2.WON(bet) to false
                        } else {
                            val bet = selectBet.bet.extractBet()
                            MatchStatus1x2.LOST(bet) to false
                        }
                    } else {
                        MatchStatus1x2.NotParticipated to false
                    }
                }
                else -> MatchStatus1x2.DEFAULT to false
            }
        } else {
            // The AMP bet is rebuilt as "firstTeamScore:secondTeamScore" and labelled by
            // extractBetAMP; for example, scores 1 and 0 give "1:0" and then "П1". WALKOVER counts
            // as finished here, and CANCELED falls through to DEFAULT.
            return when (match.newStatus) {
                UIStatus.NOT_STARTED -> {
                    if (selectBetAMP != null) {
                        val bet = "${selectBetAMP.firstTeamScore}:${selectBetAMP.secondTeamScore}".extractBetAMP()
                        MatchStatus1x2.PARTICIPATE(bet) to true
                    } else MatchStatus1x2.DEFAULT to false
                }
                UIStatus.IS_OVER, UIStatus.WALKOVER -> {
                    if (selectBetAMP != null) {
                        val bet = "${selectBetAMP.firstTeamScore}:${selectBetAMP.secondTeamScore}".extractBetAMP()
                        if (selectBetAMP.points > 0) {
                            MatchStatus1x2.WON(bet) to false
                        } else {
                            MatchStatus1x2.LOST(bet) to false
                        }
                    } else {
                        MatchStatus1x2.NotParticipated to false
                    }
                }
                UIStatus.LIVE -> {
                    val bet = ""
                    MatchStatus1x2.STARTED(bet) to false
                }
                UIStatus.RETIRED -> MatchStatus1x2.DEFAULT to false
                else -> MatchStatus1x2.DEFAULT to false
            }
        }
    }

    /**
     * Returns the matches sorted by eventDate, each with contestEventStatus set.
     */
    fun setRegularContestStatus(
        matches: List<UIEventModel>,
        forecasts: List<ForecastNewModel>
    ): List<UIEventModel> {
        // Without a forecast, the status comes from match state alone: a not-started match offers
        // MAKE_FORECAST.
        if (forecasts.isEmpty()) {
            return matches.sortedBy { it.eventDate }.map { match ->
                match.copy(
                    contestEventStatus =
                        when (match.newStatus) {
                            UIStatus.NOT_STARTED -> ContestMatchStatus.MAKE_FORECAST
                            UIStatus.LIVE -> ContestMatchStatus.STARTED
                            UIStatus.IS_OVER -> ContestMatchStatus.FINISHED
                            UIStatus.CANCELED -> ContestMatchStatus.CANCELED
                            else -> ContestMatchStatus.DEFAULT
                        }
                )
            }
        } else {
            // Only the first forecast's data is searched, and rows are matched on matchId == id.
            val result = matches.sortedBy { it.eventDate }.map { match ->
                val status = forecasts.first()
                val statusResult = status.data.firstOrNull { it.matchId == match.id }
                var result: UIEventModel
                if (statusResult != null) {
                    when (match.newStatus) {
                        UIStatus.NOT_STARTED -> {
                            // return@map leaves the lambda with the value of this when. The other
                            // state branches assign result instead and reach the final result
                            // line.
                            return@map when {
                                // Any of these betStatus values, or a null or empty one, counts as
                                // a forecast already made. Any other value on a not-started match
                                // offers MAKE_FORECAST again. Both outcomes take their flags from
                                // the forecast item and fall back to the row's own values.
                                statusResult.betStatus == "not_calculated" ||
                                        statusResult.betStatus == "pending" ||
                                        statusResult.betStatus == "none" ||
                                        statusResult.betStatus == "passed" ||
                                        statusResult.betStatus.isNullOrEmpty() -> {
                                    result = match.copy(
                                        contestEventStatus = ContestMatchStatus.FORECAST_MADE,
                                        isDoublePoints = statusResult.isDoublePoints ?: match.isDoublePoints,
                                        isScoringBestResultsBet = statusResult.isScoringBestResultsBet
                                            ?: match.isScoringBestResultsBet,
                                    )
                                    result
                                }

                                else -> {
                                    result = match.copy(
                                        contestEventStatus = ContestMatchStatus.MAKE_FORECAST,
                                        isDoublePoints = statusResult.isDoublePoints ?: match.isDoublePoints,
                                        isScoringBestResultsBet = statusResult.isScoringBestResultsBet
                                            ?: match.isScoringBestResultsBet,
                                    )
                                    result
                                }
                            }
                        }
                        UIStatus.LIVE ->
                            result = match.copy(
                                contestEventStatus = ContestMatchStatus.STARTED,
                                isDoublePoints = statusResult.isDoublePoints ?: match.isDoublePoints,
                                isScoringBestResultsBet = statusResult.isScoringBestResultsBet
                                    ?: match.isScoringBestResultsBet,
                            )
                        UIStatus.IS_OVER ->
                            result = match.copy(
                                contestEventStatus = ContestMatchStatus.FINISHED,
                                isDoublePoints = statusResult.isDoublePoints ?: match.isDoublePoints,
                                isScoringBestResultsBet = statusResult.isScoringBestResultsBet
                                    ?: match.isScoringBestResultsBet,
                            )
                        UIStatus.CANCELED ->
                            result = match.copy(
                                contestEventStatus = ContestMatchStatus.CANCELED,
                                isDoublePoints = statusResult.isDoublePoints ?: match.isDoublePoints,
                                isScoringBestResultsBet = statusResult.isScoringBestResultsBet
                                    ?: match.isScoringBestResultsBet,
                            )
                        else ->
                            result = match.copy(
                                contestEventStatus = ContestMatchStatus.DEFAULT,
                                isDoublePoints = statusResult.isDoublePoints ?: match.isDoublePoints,
                                isScoringBestResultsBet = statusResult.isScoringBestResultsBet
                                    ?: match.isScoringBestResultsBet,
                            )
                    }
                } else {
                    // No forecast item for this match: the status follows match state and the
                    // flags are left as they are.
                    val matchStatus = when (match.newStatus) {
                        UIStatus.NOT_STARTED -> ContestMatchStatus.MAKE_FORECAST
                        UIStatus.LIVE -> ContestMatchStatus.STARTED
                        UIStatus.IS_OVER -> ContestMatchStatus.FINISHED
                        UIStatus.CANCELED -> ContestMatchStatus.CANCELED
                        else -> ContestMatchStatus.DEFAULT
                    }
                    result = match.copy(
                        contestEventStatus = matchStatus
                    )
                }
                result
            }
            return result
        }
    }

    /**
     * Non-AMP exact-score statuses. A null events list returns null. Bets are matched on eventId,
     * and the bet id goes into betId.
     */
    private fun setExactScoreStatus(
        events: List<UIExactScoreContestModel>?,
        bets: List<UIContestBets>?
    ): List<UIExactScoreContestModel>? {
        return events?.sortedBy { it.date }?.map { match ->
            val (status, isHasBet) = if (bets.isNullOrEmpty()) determineExactScoreStatusWithOutBets(match)
            else determineExactScoreStatusWithBets(match, bets, null)

            val selectBet = bets?.firstOrNull { it.eventId == match.id.toLong() }
            val selectBetId = selectBet?.id

            match.copy(
                betId = selectBetId, status = status, canEdit = isHasBet
            )
        }
    }

    private fun setExactScoreStatusAmp(
        events: List<UIExactScoreContestModel>?,
        bets: List<UIContestAmpBets>?
    ): List<UIExactScoreContestModel>? {
        return events?.sortedBy { it.date }?.map { match ->
            val (status, isHasBet) = if (bets.isNullOrEmpty()) {
                determineExactScoreStatusWithOutBets(match)
            } else {
                // Passing emptyList() as the non-AMP bets routes determineExactScoreStatusWithBets
                // to its AMP branch.
                determineExactScoreStatusWithBets(match, emptyList(), bets)
            }

            val selectBet = bets?.firstOrNull { it.matchId == match.id }
            val selectBetId = selectBet?.id

            // The AMP bet id goes into betIdNew. Flags come from the bet when there is one and
            // from the row otherwise.
            match.copy(
                betIdNew = selectBetId,
                status = status,
                canEdit = isHasBet,
                isDoublePoints = selectBet?.isDoublePoints ?: match.isDoublePoints,
                isOnlyCorrectPrediction = selectBet?.isOnlyCorrectPrediction
                    ?: match.isOnlyCorrectPrediction,
                isScoringBestResultsBet = selectBet?.isScoringBestResultsBet
                    ?: match.isScoringBestResultsBet,
            )
        }
    }

    /**
     * Null or empty bets send every row to the no-bet path. Here the AMP bet id is stored in
     * betId, where the other AMP setters use betIdNew.
     */
    private fun setWhoScoreStatusAmp(
        events: List<UIWhoScoreContestModel>?,
        bets: List<UIContestAmpBets>?
    ): List<UIWhoScoreContestModel>? {
        return events?.sortedBy { it.date }?.map { match ->
            val (status, isHasBet) = if (bets.isNullOrEmpty()) {
                determineWhoScoreStatusWithOutBets(match = match)
            } else {
                determineWhoScoreStatusWithBets(match = match, betsAmp = bets)
            }

            val selectBet = bets?.firstOrNull { it.matchId == match.id }
            val selectBetId = selectBet?.id

            // bet takes the goal sequence carried by PARTICIPATE, STARTED, WON or LOST. Any other
            // status keeps the row's current bet, which is the empty list set by the transform.
            match.copy(
                betId = selectBetId,
                bet = when (status) {
                    is MatchStatusWhoScore.PARTICIPATE -> status.bet
                    is MatchStatusWhoScore.STARTED -> status.bet
                    is MatchStatusWhoScore.WON -> status.bet
                    is MatchStatusWhoScore.LOST -> status.bet
                    else -> match.bet
                },
                status = status,
                canEdit = isHasBet,
                isDoublePoints = selectBet?.isDoublePoints ?: match.isDoublePoints,
                isOnlyCorrectPrediction = selectBet?.isOnlyCorrectPrediction ?: match.isOnlyCorrectPrediction,
                isScoringBestResultsBet = selectBet?.isScoringBestResultsBet ?: match.isScoringBestResultsBet
            )
        }
    }

    /**
     * Same rules as the 1x2 no-bet case: every branch returns canEdit false, and a user id of 0
     * gives NotAuthed for not-started and unlisted states.
     */
    private fun determineExactScoreStatusWithOutBets(match: UIExactScoreContestModel): Pair<MatchStatusExactScore, Boolean> {
        return when (match.newStatus) {
            UIStatus.NOT_STARTED -> {
                if (getUserDataUseCase.invoke().id == 0L) MatchStatusExactScore.NotAuthed to false
                else MatchStatusExactScore.DEFAULT to false
            }
            UIStatus.LIVE -> {
                val bet = ""
                MatchStatusExactScore.STARTED(bet) to false
            }
            UIStatus.CANCELED -> MatchStatusExactScore.Canceled to false
            else -> {
                if (getUserDataUseCase.invoke().id == 0L) {
                    MatchStatusExactScore.NotAuthed to false
                } else {
                    MatchStatusExactScore.NotParticipated to false
                }
            }
        }
    }

    /**
     * The non-AMP branch keeps the stored bet string as it is, while the AMP branch rebuilds it
     * from the two team scores. WON and LOST carry the bet's points. A live match with no bet
     * shows STARTED with an empty string.
     */
    private fun determineExactScoreStatusWithBets(
        match: UIExactScoreContestModel,
        bets: List<UIContestBets>,
        betsAmp: List<UIContestAmpBets>?
    ): Pair<MatchStatusExactScore, Boolean> {
        val selectBet = bets.firstOrNull { it.eventId == match.id.toLong() }
        val selectBetAmp = betsAmp?.firstOrNull { it.matchId == match.id }
        if (bets.isNotEmpty()) {
            return when (match.newStatus) {
                UIStatus.NOT_STARTED -> {
                    if (selectBet != null) {
                        val bet = selectBet.bet
                        MatchStatusExactScore.PARTICIPATE(bet) to true
                    } else MatchStatusExactScore.DEFAULT to false
                }
                UIStatus.LIVE -> {
                    if (selectBet != null) {
                        val bet = selectBet.bet
                        MatchStatusExactScore.STARTED(bet) to false
                    } else {
                        val bet1 = ""
                        MatchStatusExactScore.STARTED(bet1) to false
                    }
                }
                UIStatus.IS_OVER -> {
                    if (selectBet != null) {
                        if (selectBet.points > 0) {
                            val bet = selectBet.bet
                            MatchStatusExactScore.WON(selectBet.points, bet) to false
                        } else {
                            val bet = selectBet.bet
                            MatchStatusExactScore.LOST(selectBet.points, bet) to false
                        }
                    } else {
                        MatchStatusExactScore.NotParticipated to false
                    }
                }
                else -> MatchStatusExactScore.DEFAULT to false
            }
        } else {
            return when (match.newStatus) {
                UIStatus.NOT_STARTED -> {
                    if (selectBetAmp != null) {
                        val bet = "${selectBetAmp.firstTeamScore}:${selectBetAmp.secondTeamScore}"
                        MatchStatusExactScore.PARTICIPATE(bet) to true
                    } else MatchStatusExactScore.DEFAULT to false
                }
                // In the AMP branch, an interrupted match is shown the same way as a live one.
                UIStatus.LIVE, UIStatus.INTERRUPTED -> {
                    if (selectBetAmp != null) {
                        val bet = "${selectBetAmp.firstTeamScore}:${selectBetAmp.secondTeamScore}"
                        MatchStatusExactScore.STARTED(bet) to false
                    } else {
                        val bet1 = ""
                        MatchStatusExactScore.STARTED(bet1) to false
                    }
                }
                UIStatus.IS_OVER, UIStatus.WALKOVER -> {
                    if (selectBetAmp != null) {
                        // An unprocessed bet on a finished match shows Calculation whatever its
                        // points. Only processed bets become WON or LOST, with their points
                        // widened to Long.
                        if (!selectBetAmp.isProcessed) {
                            MatchStatusExactScore.Calculation to false
                        } else {
                            val bet = "${selectBetAmp.firstTeamScore}:${selectBetAmp.secondTeamScore}"
                            if (selectBetAmp.points > 0) {
                                MatchStatusExactScore.WON(selectBetAmp.points.toLong(), bet) to false
                            } else {
                                MatchStatusExactScore.LOST(selectBetAmp.points.toLong(), bet) to false
                            }
                        }
                    } else {
                        MatchStatusExactScore.NotParticipated to false
                    }
                }
                UIStatus.RETIRED -> MatchStatusExactScore.DEFAULT to false
                else -> MatchStatusExactScore.DEFAULT to false
            }
        }
    }

    /**
     * Same rules as the other no-bet functions, except that a live match gets an empty goal
     * sequence instead of an empty string.
     */
    private fun determineWhoScoreStatusWithOutBets(match: UIWhoScoreContestModel): Pair<MatchStatusWhoScore, Boolean> {
        return when (match.newStatus) {
            UIStatus.NOT_STARTED -> {
                if (getUserDataUseCase.invoke().id == 0L) MatchStatusWhoScore.NotAuthed to false
                else MatchStatusWhoScore.DEFAULT to false
            }
            UIStatus.LIVE -> {
                val bet1 = listOf<Int>()
                MatchStatusWhoScore.STARTED(bet1) to false
            }
            UIStatus.CANCELED -> MatchStatusWhoScore.Canceled to false
            else -> {
                if (getUserDataUseCase.invoke().id == 0L) {
                    MatchStatusWhoScore.NotAuthed to false
                } else {
                    MatchStatusWhoScore.NotParticipated to false
                }
            }
        }
    }

    /**
     * Who-score has only AMP bets, and the row's bet is the bet's goalSequence. canEdit is true
     * only for a not-started match with a bet. Points above zero give WON; zero or less gives
     * LOST.
     */
    private fun determineWhoScoreStatusWithBets(
        match: UIWhoScoreContestModel,
        betsAmp: List<UIContestAmpBets>?
    ): Pair<MatchStatusWhoScore, Boolean> {
        val selectBetAmp = betsAmp?.firstOrNull { it.matchId == match.id }
        return when (match.newStatus) {
            UIStatus.NOT_STARTED -> {
                if (selectBetAmp != null) {
                    val bet = selectBetAmp.goalSequence
                    MatchStatusWhoScore.PARTICIPATE(bet) to true
                } else MatchStatusWhoScore.DEFAULT to false
            }
            UIStatus.LIVE, UIStatus.INTERRUPTED -> {
                if (selectBetAmp != null) {
                    val bet = selectBetAmp.goalSequence
                    MatchStatusWhoScore.STARTED(bet) to false
                } else {
                    val bet1 = listOf<Int>()
                    MatchStatusWhoScore.STARTED(bet1) to false
                }
            }
            UIStatus.IS_OVER, UIStatus.WALKOVER -> {
                if (selectBetAmp != null) {
                    val bet = selectBetAmp.goalSequence
                    if (selectBetAmp.points > 0) {
                        MatchStatusWhoScore.WON(
                            points = selectBetAmp.points.toLong(),
                            bet = bet
                        ) to false
                    } else {
                        MatchStatusWhoScore.LOST(
                            points = selectBetAmp.points.toLong(),
                            bet = bet
                        ) to false
                    }
                } else {
                    MatchStatusWhoScore.NotParticipated to false
                }
            }
            UIStatus.RETIRED -> MatchStatusWhoScore.DEFAULT to false
            else -> MatchStatusWhoScore.DEFAULT to false
        }
    }

    /**
     * For each row, the order of steps matters. The function finds the bet by matchId and takes
     * the result item for the row's block sysName (a match row has no block, so it passes null).
     * It then updates the block's buttons, copies the flags and only after that works out the
     * status.
     */
    private fun setStatisticsStatusAmp(
        events: List<UIStatisticsContestModel>?,
        bets: List<UIContestAmpBets>?
    ): List<UIStatisticsContestModel>? {
        return events?.sortedBy { it.date }?.map { match ->

            val selectBet = bets?.firstOrNull { it.matchId == match.id }

            // A bet without statistics, or no bet at all, leaves the result item null, and the
            // block is updated with null.
            val statisticsResultItem = if (selectBet != null &&
                selectBet.statistics != null
            ) {
                selectBet.statistics?.getStatisticResultItem(match.block?.sysName)
            } else { null}

            val updatedBlock = match.block?.updateButtonsOfStatisticsBet(statisticsResultItem)

            match.copy(
                betIdNew = selectBet?.id,
                isDoublePoints = selectBet?.isDoublePoints ?: match.isDoublePoints,
                isOnlyCorrectPrediction = selectBet?.isOnlyCorrectPrediction
                    ?: match.isOnlyCorrectPrediction,
                isScoringBestResultsBet = selectBet?.isScoringBestResultsBet
                    ?: match.isScoringBestResultsBet,
                block = updatedBlock,
                statisticResultItem = statisticsResultItem
            ).let { event ->
                if (bets.isNullOrEmpty()) {
                    // The status is decided on event, the copy that already holds the new
                    // statisticResultItem, because both determine functions read that field.
                    determineStatisticsStatusWithOutBets(match = event)
                } else {
                    determineStatisticsStatusWithBets(match = event, betsAmp = bets)
                }
            }
        }
    }

    /**
     * Only not-started matches get canEdit = true, so only their block rows are editable in
     * this path.
     */
    private fun determineStatisticsStatusWithOutBets(
        match: UIStatisticsContestModel
    ): UIStatisticsContestModel {
        return when (match.newStatus) {
            UIStatus.NOT_STARTED -> {
                if (getUserDataUseCase.invoke().id == 0L) {
                    match.copy(
                        status = MatchStatusStatistics.NotAuthed,
                        canEdit = true
                    )
                } else {
                    match.copy(
                        status = MatchStatusStatistics.Default,
                        canEdit = true
                    )
                }
            }
            UIStatus.LIVE -> {
                match.copy(
                    status = MatchStatusStatistics.Started,
                    canEdit = false
                )
            }
            UIStatus.CANCELED -> {
                match.copy(
                    status = MatchStatusStatistics.Canceled,
                    canEdit = false
                )
            }
            else -> {
                if (getUserDataUseCase.invoke().id == 0L) {
                    match.copy(
                        status = MatchStatusStatistics.NotAuthed,
                        canEdit = false
                    )
                } else {
                    match.copy(
                        status = MatchStatusStatistics.NotParticipated,
                        canEdit = false
                    )
                }
            }
        }
    }

    /**
     * Called only from setStatisticsStatusAmp with a non-empty bets list. The decision rests on
     * the row's statisticResultItem, not on the bet directly.
     */
    private fun determineStatisticsStatusWithBets(
        match: UIStatisticsContestModel,
        betsAmp: List<UIContestAmpBets>
    ): UIStatisticsContestModel {
        val statisticsResultItem = match.statisticResultItem
        if (betsAmp.isNotEmpty()) {
            return when (match.newStatus) {
                UIStatus.NOT_STARTED -> {
                    // A non-empty userBet marks the row Participate. Both outcomes stay editable
                    // before kickoff.
                    if (statisticsResultItem?.userBet?.isNotEmpty() == true) {
                        match.copy(
                            status = MatchStatusStatistics.Participate,
                            canEdit = true
                        )
                    } else {
                        match.copy(
                            status = MatchStatusStatistics.Default,
                            canEdit = true
                        )
                    }
                }
                UIStatus.LIVE -> {
                    match.copy(
                        status = MatchStatusStatistics.Started,
                        canEdit = false
                    )
                }
                UIStatus.IS_OVER -> {
                    when {
                        // On a finished match, no userBet means NotParticipated. Positive points
                        // or a correct answer means Won, and anything else means Lost. A null
                        // points value goes through orDefault() before the comparison.
                        match.statisticResultItem?.userBet.isNullOrEmpty() -> {
                            match.copy(
                                canEdit = false,
                                status = MatchStatusStatistics.NotParticipated
                            )
                        }
                        statisticsResultItem?.points.orDefault() > 0 ||
                                statisticsResultItem?.isCorrectAnswer() == true -> {
                            match.copy(
                                status = MatchStatusStatistics.Won,
                                canEdit = false
                            )
                        }
                        else -> {
                            match.copy(
                                status = MatchStatusStatistics.Lost,
                                canEdit = false
                            )
                        }
                    }
                }
                else -> {
                    match.copy(
                        status = MatchStatusStatistics.Default,
                        canEdit = false
                    )
                }
            }
        } else {
            // With an empty bets list, INTERRUPTED counts as live and WALKOVER as finished. For a
            // not-started match, a user id of 0 gives an editable NotAuthed row, while any other
            // user gets a non-editable Default row.
            return when (match.newStatus) {
                UIStatus.NOT_STARTED -> {
                    if (getUserDataUseCase.invoke().id == 0L) {
                        match.copy(
                            status = MatchStatusStatistics.NotAuthed,
                            canEdit = true
                        )
                    } else {
                        match.copy(
                            status = MatchStatusStatistics.Default,
                            canEdit = false
                        )
                    }
                }
                UIStatus.LIVE, UIStatus.INTERRUPTED -> {
                    match.copy(
                        status = MatchStatusStatistics.Started,
                        canEdit = false
                    )
                }
                UIStatus.IS_OVER, UIStatus.WALKOVER -> {
                    when {
                        match.statisticResultItem?.userBet.isNullOrEmpty() -> {
                            match.copy(
                                canEdit = false,
                                status = MatchStatusStatistics.NotParticipated
                            )
                        }
                        statisticsResultItem?.points.orDefault() > 0 ||
                                statisticsResultItem?.isCorrectAnswer() == true -> {
                            match.copy(
                                status = MatchStatusStatistics.Won,
                                canEdit = false
                            )
                        }
                        else -> {
                            match.copy(
                                status = MatchStatusStatistics.Lost,
                                canEdit = false
                            )
                        }
                    }
                }
                UIStatus.RETIRED -> {
                    match.copy(
                        status = MatchStatusStatistics.Default,
                        canEdit = false
                    )
                }
                else -> {
                    match.copy(
                        status = MatchStatusStatistics.Default,
                        canEdit = false
                    )
                }
            }
        }
    }

    /**
     * Only the text before the first colon is used, or the whole string if there is no colon. "1",
     * "2" and "3" map to the three labels and anything else gives ""; for example, "3:1" gives
     * "П2".
     */
    private fun String.extractBet(): String {
        val result = this.substringBefore(":")
        return when (result) {
            "1" -> "П1"
            "2" -> "Х"
            "3" -> "П2"
            else -> ""
        }
    }

    /**
     * Needs an exact match on the whole string. Only "1:0", "1:1" and "0:1" get a label, so any
     * other score, such as "2:0", gives "".
     */
    private fun String.extractBetAMP(): String {
        return when (this) {
            "1:0" -> "П1"
            "1:1" -> "Х"
            "0:1" -> "П2"
            else -> ""
        }
    }

}
