/*
 * Drives the contests screen through an MVI base class. User intents in handleIntent and the loads
 * started in init become ContestsAction values passed to onAction; the base class is built with an
 * empty ContestsState and the injected reducer. Contests arrive as paged flows from one paging use
 * case, stored in an active pager and a not-active pager, and tab 0 selects the active one.
 * Choosing a sport clears both pagers and reloads only the visible tab, while switching tabs loads
 * a pager only if it is still empty. Discussion comments are fetched on their own, and the
 * forecast league flag is kept in a separate StateFlow outside the MVI state.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.core.MviBaseViewModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.ForecastLeagueStatusUseCase
import ru.syvevo.domain.usecases.GetCommentsForDiscussionUseCase
import ru.syvevo.domain.usecases.GetContestsAmpPagingUseCase
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.model.ContestsState
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.mvi.ContestsAction
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.mvi.ContestsIntent
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.mvi.ContestsReducer

@KoinViewModel
class ContestsComposeViewModel(
    reducer: ContestsReducer,
    private val getContestsAmpPagingUseCase: GetContestsAmpPagingUseCase,
    private val getCommentsForDiscussionUseCase: GetCommentsForDiscussionUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val forecastLeagueStatusUseCase: ForecastLeagueStatusUseCase
) : MviBaseViewModel<ContestsState, ContestsAction, ContestsIntent>(
    ContestsState(), reducer
) {

    /**
     * Starts as false, so the UI treats the league as absent until the check succeeds.
     */
    private val _forecastStatusStateFlow = MutableStateFlow(false)
    val forecastStatusStateFlow = _forecastStatusStateFlow.asStateFlow()

    init {
        checkForecastStatus()
        getSportsForContests()
        getCommentsDiscussion()
    }

    private fun checkForecastStatus() {
        viewModelScope.launch {
            try {
                val model = forecastLeagueStatusUseCase.checkForecastLeagueStatus()
                // A null isPresented counts as false, the same as a failed call.
                _forecastStatusStateFlow.value = model.isPresented ?: false
            } catch (e: Exception) {
                _forecastStatusStateFlow.value = false
                Log.e("ContestsComposeViewModel", "checkForecastStatus error", e)
            }
        }
    }

    fun getSportsForContests() {
        // Sets the fixed sport list before loading the first tab, which is active, for the sport
        // index held in state.
        onAction(ContestsAction.GetSportsContests(listOf(1, 2, 3)))
        getContests(
            isActive = true,
            sportID = viewState.sportsIndex
        )
    }


    /**
     * Always replaces the chosen tab's pager, unlike getContestsCache. cachedIn keeps the paged
     * data in viewModelScope, so new collectors reuse it instead of starting a new load.
     */
    private fun getContests(
        isActive: Boolean,
        sportID: Long,
        repeatCount: Long = 0L
    ) {
        onAction(ContestsAction.OnLoading(true))
        if (isActive) {
            onAction(
                ContestsAction.GetContestsActive(
                    getContestsAmpPagingUseCase.execute(
                        sportID.toInt(),
                        true,
                        repeatCount
                    ).cachedIn(viewModelScope)
                )
            )
        } else {
            onAction(
                ContestsAction.GetContestsNotActive(
                    getContestsAmpPagingUseCase.execute(
                        sportID.toInt(),
                        false,
                        repeatCount
                    ).cachedIn(viewModelScope)
                )
            )
        }
    }

    // Loads the tab's contests only if its pager has not been set yet
    private fun getContestsCache(
        isActive: Boolean,
        sportID: Long,
        repeatCount: Long = 0L
    ) {
        // emptyFlow returns one shared object, so the == checks below detect a pager that is still
        // unset or was cleared by OnChipClick.
        val emptyFlow = emptyFlow<Nothing>()
        if (isActive) {
            if (viewState.pagerContestsActive == emptyFlow) {
                onAction(
                    ContestsAction.GetContestsActive(
                        getContestsAmpPagingUseCase.execute(
                            sportID.toInt(),
                            true,
                            repeatCount
                        ).cachedIn(viewModelScope)
                    )
                )
            }
        } else if (viewState.pagerContestsNotActive == emptyFlow) {
            onAction(
                ContestsAction.GetContestsNotActive(
                    getContestsAmpPagingUseCase.execute(
                        sportID.toInt(),
                        false,
                        repeatCount
                    ).cachedIn(viewModelScope)
                )
            )
        }
    }


    fun getCommentsDiscussion(
        repeatCount: Long = 0L
    ) {
        // Every error retry calls this method again, which starts a new subscription.
        subscribe(
            getCommentsForDiscussionUseCase.execute(repeatCount = repeatCount),
            viewModelScope,
            onNext = { model ->
                onAction(ContestsAction.GetCommentCount(model.pagingData.count))
                onAction(ContestsAction.GetCommentList(model.commentList))
            },
            onError = { error ->
                errorHandlerUseCase.invoke(
                    error
                ) { errorType ->
                    when (errorType) {
                        // An internet error retries with the default repeatCount of 0, and a
                        // server error retries with 2; any other error type stops here.
                        ExceptionType.INTERNET_ERROR -> getCommentsDiscussion()
                        ExceptionType.SERVER_ERROR -> getCommentsDiscussion(2L)
                        else -> {}
                    }
                }
            }
        )
    }


    override fun handleIntent(
        intent: ContestsIntent
    ) {
        when (intent) {
            is ContestsIntent.OnChipClick -> {
                onAction(ContestsAction.OnChipClick(intent.sportsIndex))
                // Both pagers are cleared so that a later tab switch sees the other tab as empty
                // and loads it for the new sport. For example, a chip click on tab 0 loads only
                // active contests, and switching to tab 1 then loads the not-active ones.
                onAction(ContestsAction.GetContestsActive(emptyFlow()))
                onAction(ContestsAction.GetContestsNotActive(emptyFlow()))
                getContests(
                    isActive = viewState.tab == 0,
                    sportID = intent.sportsIndex
                )
            }

            is ContestsIntent.OnClickTab -> {
                onAction(ContestsAction.OnClickTab(intent.tabIndex))
                // Tab index 0 maps to active contests; any other index maps to not-active
                // contests.
                getContestsCache(intent.tabIndex == 0, viewState.sportsIndex)
            }

            is ContestsIntent.OnError -> {
                // Reloads the visible tab for the current sport and replaces its pager even if it
                // is already set.
                getContests(
                    isActive = viewState.tab == 0,
                    sportID = viewState.sportsIndex
                )
            }
        }
    }
}
