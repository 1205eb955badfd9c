/*
 * Handles reload requests after an error: only errors from the main tabs refetch, calling
 * getDataInfo and then getBonuses; all others are ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import ru.syvevo.domain.model.errorhandler.ErrorInfo
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination

internal class BonusesViewModelReloadDataHandler(
    private val viewModel: BonusesViewModel
) : suspend (ErrorInfo) -> Unit {
    override suspend fun invoke(errorInfo: ErrorInfo) {
        if (errorInfo.from == UIErrorTypeDestination.FROM_MAIN_TABS) {
            viewModel.getDataInfo()
            viewModel.getBonuses()
        }
    }
}
