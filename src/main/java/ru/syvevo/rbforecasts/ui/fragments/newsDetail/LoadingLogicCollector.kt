/*
 * Calls the view model's handleLoadingLogic once for each non-null Unit emitted and skips nulls.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import kotlinx.coroutines.flow.FlowCollector

class LoadingLogicCollector(
    private val fragment: NewsDetailFragment
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        value ?: return
        fragment.viewModel.handleLoadingLogic()
    }
}
