/*
 * Copies each user model emitted by a collected flow into the view model's _currentUserData, so it
 * always holds the latest user.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.auth.UIUserDataModel

internal class CurrentUserCollector(
    private val viewModel: ContestMatchesViewModel
): FlowCollector<UIUserDataModel> {

    override suspend fun emit(value: UIUserDataModel) {
        viewModel._currentUserData.value = value
    }

}
