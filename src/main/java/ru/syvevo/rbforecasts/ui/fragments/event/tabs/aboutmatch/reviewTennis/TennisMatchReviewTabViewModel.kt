package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.core.MviBaseViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.model.TennisMatchReviewTabParams
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.model.TennisMatchReviewTabState
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.mvi.TennisMatchReviewTabAction
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.mvi.TennisMatchReviewTabIntent
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.mvi.TennisMatchReviewTabReduser

@KoinViewModel
class TennisMatchReviewTabViewModel(
    val tennisMatchReviewTabParams: TennisMatchReviewTabParams,
    reducer: TennisMatchReviewTabReduser
) : MviBaseViewModel<TennisMatchReviewTabState, TennisMatchReviewTabAction, TennisMatchReviewTabIntent>(TennisMatchReviewTabState(), reducer) {

    /**
     * Until this action is reduced, observers see the default TennisMatchReviewTabState.
     */
    init {
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared first. The view
        // model is made during composition, so its state is written on the main thread once that
        // composition is applied: from another thread the state is not yet readable.
        viewModelScope.launch(Dispatchers.Main) {
            onAction(
                TennisMatchReviewTabAction.InitialSets(
                    tennisMatchReviewTabParams.pointByPoint,
                    tennisMatchReviewTabParams.uiStatus
                )
            )
        }
    }

    /**
     * Each intent gets its own coroutine on the main dispatcher, so actions from intents
     * sent close together reach onAction in the order they were sent.
     */
    override fun handleIntent(intent: TennisMatchReviewTabIntent) {
        when (intent) {
            is TennisMatchReviewTabIntent.UpdateSets -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // A null pointByPoint is dropped and the current sets stay as they are.
                    intent.pointByPoint?.let { pbp ->
                        onAction(
                            TennisMatchReviewTabAction.InitialSets(
                                pbp,
                                intent.uiStatus
                            )
                        )
                    }

                }
            }

            is TennisMatchReviewTabIntent.OnClickChips -> {
                // The chip index is passed on as is, with no range check here.
                viewModelScope.launch(Dispatchers.Main) {
                    onAction(
                        TennisMatchReviewTabAction.OnClickChips(
                            intent.chips,
                            intent.index
                        )
                    )
                }
            }
        }
    }
}
