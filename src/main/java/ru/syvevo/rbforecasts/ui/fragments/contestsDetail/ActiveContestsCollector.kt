/*
 * Copies each non-null list of active contests emitted by a flow into the fragment's shared view
 * model, replacing the list stored before.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import kotlinx.coroutines.flow.FlowCollector

class ActiveContestsCollector<T>(private val fragment: ContestDetailFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null emissions are skipped, so the last stored list stays in place.
        value?.let {
            @Suppress("UNCHECKED_CAST") val contestItems: List<ContestItem> =
                value as List<ContestItem>

            fragment.sharedViewModel.dataActiveContests = contestItems
        }
    }
}
