/*
 * Signals a reload by emitting Unit into the view model's _reloadData flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import kotlinx.coroutines.CoroutineScope

internal class ReloadDataOnError(private val viewModel: NewsDetailViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel._reloadData.emit(Unit)
    }

}
