/*
 * Asks the view model to reload by emitting Unit into its _reloadData flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import kotlinx.coroutines.CoroutineScope

internal class BySlugReloadDataOnError(private val viewModel: NewsDetailViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel._reloadData.emit(Unit)
    }

}
