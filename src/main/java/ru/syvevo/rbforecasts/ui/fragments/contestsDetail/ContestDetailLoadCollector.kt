/*
 * Runs the view model's handleLogic when a non-null load signal arrives, but only while no contest
 * detail is loaded yet, so repeated signals don't reload.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import kotlinx.coroutines.flow.FlowCollector

class ContestDetailLoadCollector<T>(private val fragment: ContestDetailFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        value?.let {
            if (fragment.viewModel.contestDetail.value == null) {
                fragment.viewModel.handleLogic()
            }
        }
    }
}
