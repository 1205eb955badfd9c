/*
 * On an error, asks the view model to reload the user, then emits Unit on its reload flow;
 * ErrorInfo is not read.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import ru.syvevo.domain.model.errorhandler.ErrorInfo

internal class ReloadDataErrorLambda(
    private val viewModel: EventViewModel
) {
    suspend fun invoke(data: ErrorInfo) {
        viewModel.getUser()
        viewModel._reloadData.emit(Unit)
    }

}
