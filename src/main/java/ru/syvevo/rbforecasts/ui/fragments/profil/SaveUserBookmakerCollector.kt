/*
 * Publishes the bookmakers from each user data to the view model's list state before stopping the
 * bookmaker shimmer.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.auth.UIUserDataModel

private class SaveUserBookmakerCollector(private val viewModel: ProfileViewModel) :
FlowCollector<UIUserDataModel> {
override suspend fun emit(value: UIUserDataModel) {
    viewModel._listUserBookmakersState.emit(value.bookmakers)
    viewModel.stopShimmerBkAndDelay()
}
}
