/*
 * MVI view model for contest detail. handleIntent receives intents; for a detail request it calls
 * the contest use case and wraps a successful result in an action passed to onAction. The base
 * class is built with a default ContestsDetailState and the same injected reducer.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose

import androidx.lifecycle.viewModelScope
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.core.MviBaseViewModel
import ru.syvevo.domain.usecases.GetContestDetailUseCase
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.model.ContestsDetailState
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.mvi.ContestsDetailAction
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.mvi.ContestsDetailIntent
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.mvi.ContestsDetailReduser

/**
 * Koin supplies the reducer and the use case; the reducer also goes to the base class constructor
 * along with the initial state.
 */
@KoinViewModel
class ContestsDetailComposeViewModel(
    private val reducer: ContestsDetailReduser,
    private val contestUseCase: GetContestDetailUseCase,
) : MviBaseViewModel<ContestsDetailState, ContestsDetailAction, ContestsDetailIntent>(
    ContestsDetailState(),
    reducer
) {
    override fun handleIntent(intent: ContestsDetailIntent) {
        when (intent) {
            is ContestsDetailIntent.OnClickTab -> {

            }

            ContestsDetailIntent.OnError -> {}
            is ContestsDetailIntent.GetContestDetailID -> {
                // The id is sent as a string, and on success the same id is paired with the
                // returned value. This lets the resulting action carry which contest the data
                // belongs to.
                contestUseCase.invoke(intent.id.toString(), 0).subscribe(viewModelScope, onSuccess = {
                    onAction(ContestsDetailAction.GetContestDetailID(intent.id,it))

                }, onError = {

                })
            }
        }

    }

}
