/*
 * Keeps the editable order of goal scorers for one who-scores contest match and sends it to the
 * server. The init block turns the stored bet into WhoScoreItem rows in _betItem. addGoal,
 * deleteGoal and changeGoal replace that list with edited copies. btnSave checks the rows, maps
 * them back to team ids, and either creates a bet or updates the existing one, depending on the
 * match status. The UI observes the StateFlows, with navigate reporting a close or a saved result
 * and loading reporting that a request has started.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.whoScore

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.contests.MatchStatusWhoScore
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UICreateBetAmp
import ru.syvevo.domain.model.contests.UIWhoScoreContestModel
import ru.syvevo.domain.model.contests.UpdateAmpWhoScope
import ru.syvevo.domain.usecases.CreteContestBetUseCase
import ru.syvevo.domain.usecases.UpdateContestBetUseCase
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class WhoScoreViewModel(
    private val item: UIWhoScoreContestModel,
    private val createBetUseCase: CreteContestBetUseCase,
    private val updateContestBetUseCase: UpdateContestBetUseCase
) : BaseViewModel() {

    /**
     * Each element is the team value for one goal, in scoring order, as stored in item.bet.
     */
    private val _bet = MutableStateFlow<List<Int?>>(listOf())
    val bet = _bet.asStateFlow()
    private val _betItem = MutableStateFlow<List<WhoScoreItem>>(listOf())
    val betItem = _betItem.asStateFlow()
    /**
     * Holds the rows built in init and is never reassigned afterwards in this class.
     */
    private val _startBetItem = MutableStateFlow<List<WhoScoreItem>>(listOf())
    val startBetItem = _startBetItem.asStateFlow()
    /**
     * Set in init only when the user already participates and the stored bet is empty, which means
     * a saved prediction with no goals.
     */
    private val _noscore = MutableStateFlow(false)
    val noscore = _noscore.asStateFlow()
    /**
     * The first value is null until an action, false after closeDialog and true after a save
     * succeeds, when it comes paired with the server result.
     */
    private val _navigate = MutableStateFlow<Pair<Boolean?, UIContestAmpBets?>>(Pair(null, null))
    val navigate = _navigate.asStateFlow()
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    init {
        _bet.value = item.bet
        // Example: with bet [5, 1, null], homeTeamId 5 and awayTeamId 7, rows 0 and 1 get home
        // active (the first by id, the second by the value 1), and row 2 gets neither team.
        val listItem: MutableList<WhoScoreItem> = mutableListOf()
        // A bet value of 1 or 2 marks home or away when the team ids are unknown
        item.bet.forEachIndexed { index, i ->
            listItem.add(
                WhoScoreItem(
                    id = index,
                    goalNumber = index + 1,
                    urlHomeLogo = item.homeTeamLogo,
                    urlAwayLogo = item.awayTeamLogo,
                    isActiveHome = i == 1 || item.homeTeamId != 0L && (i ?: -1).toLong() == item.homeTeamId,
                    isActiveAway = i == 2 || item.awayTeamId != 0L && (i ?: -1).toLong() == item.awayTeamId
                )
            )
        }
        _betItem.value = listItem
        // Both flows start on the same list object. Later edits assign new lists to _betItem, so
        // startBetItem keeps the initial rows.
        _startBetItem.value = _betItem.value
        _noscore.value =
            item.status is MatchStatusWhoScore.PARTICIPATE && item.bet.isEmpty()
    }

    fun onClickNoScore() {
        _noscore.update { !it }
    }

    fun addGoal() {
        val listItems = _betItem.value.toMutableList()
        // When the list already holds FINAL_SIZE rows, the call does nothing.
        if (listItems.size < WhoScoreDialog.FINAL_SIZE) {
            // New rows start with no team chosen, so btnSave rejects them until changeGoal picks a
            // side.
            listItems.add(
                WhoScoreItem(
                    id = listItems.size,
                    goalNumber = listItems.size + 1,
                    urlHomeLogo = item.homeTeamLogo,
                    urlAwayLogo = item.awayTeamLogo,
                    isActiveHome = false,
                    isActiveAway = false
                )
            )
            _betItem.value = listItems
        }
    }

    fun deleteGoal(targetItem: WhoScoreItem) {
        val list = _betItem.value.filter { it.id != targetItem.id }
        // Renumbering keeps each id equal to its position, so ids stay unique for the id matching
        // in deleteGoal and changeGoal. Example: deleting id 1 from three rows leaves ids 0 and 1
        // with goal numbers 1 and 2.
        _betItem.value = list.mapIndexed { index, whoScoreItem ->
            WhoScoreItem(
                id = index,
                goalNumber = index + 1,
                urlHomeLogo = whoScoreItem.urlHomeLogo,
                urlAwayLogo = whoScoreItem.urlAwayLogo,
                isActiveHome = whoScoreItem.isActiveHome,
                isActiveAway = whoScoreItem.isActiveAway
            )
        }
    }

    fun closeDialog() {
        _navigate.value = Pair(false, null)
    }

    fun changeGoal(targetItem: WhoScoreItem, home: Boolean, away: Boolean) {
        _betItem.update { listItems ->
            listItems.map {
                // Rows other than the target are kept unchanged. If both flags are true, home
                // wins, and if both are false, the row is cleared.
                when {
                    it.id != targetItem.id -> it
                    home -> it.copy(isActiveHome = true, isActiveAway = false)
                    away -> it.copy(isActiveHome = false, isActiveAway = true)
                    else -> it.copy(isActiveHome = false, isActiveAway = false)
                }
            }
        }
    }

    fun btnSave(tour: Long, error: () -> Unit) {
        // A single row with no team is enough to report an error, and then no request is made.
        if (_betItem.value.any { !it.isActiveAway && !it.isActiveHome }) {
            error.invoke()
        } else {
            // An empty list is accepted only together with noscore, and in that case an empty
            // goalSequence is sent.
            if (_betItem.value.isNotEmpty() || _noscore.value) {
                val result = _betItem.value.mapNotNull {
                    when {
                        // Reverses the init mapping: the known team id is sent, or 1 for home and
                        // 2 for away when that id is 0.
                        it.isActiveHome -> if (item.homeTeamId != 0L) item.homeTeamId.toInt() else 1
                        it.isActiveAway -> if (item.awayTeamId != 0L) item.awayTeamId.toInt() else 2
                        else -> null
                    }
                }
                // A user who does not yet participate gets a new bet. Otherwise the bet stored
                // under item.betId is updated.
                if (item.status !is MatchStatusWhoScore.PARTICIPATE) {
                    subscribe(
                        createBetUseCase.createAmpBetWhoScore(
                            UICreateBetAmp(
                                competitionId = item.contestId.toString(),
                                sportId = item.sportId.toLong(),
                                matchId = item.id.toLong(),
                                firstTeamId = item.homeTeamId,
                                secondTeamId = item.awayTeamId,
                                firstTeamScore = 0L,
                                secondTeamScore = 0L,
                                tourId = tour,
                                goalSequence = result
                            )
                        ),
                        viewModelScope,
                        {
                            _navigate.value = Pair(true, it)
                        },
                        {
                            // On failure, loading is turned off before the caller's error callback
                            // runs.
                            _loading.value = false
                            error.invoke()
                        },
                        {
                            // This third callback marks the request as running.
                            _loading.value = true
                        }
                    )
                } else {
                    // Uses the same three callbacks as the create branch. Only the request
                    // differs: it is keyed by betId and carries no score fields.
                    subscribe(
                        updateContestBetUseCase.updateAmpBetWhoScope(
                            item.betId.toString(),
                            UpdateAmpWhoScope(
                                secondTeamId = item.awayTeamId,
                                firstTeamId = item.homeTeamId,
                                goalSequence = result,
                                competitionId = item.contestId,
                                matchId = item.id.toLong(),
                                tourId = tour,
                                sportId = item.sportId.toLong()
                            )
                        ),
                        viewModelScope,
                        {
                            _navigate.value = Pair(true, it)
                        },
                        {
                            _loading.value = false
                            error.invoke()
                        },
                        {
                            _loading.value = true
                        }
                    )
                }
            } else {
                error.invoke()
            }
        }
    }

}
