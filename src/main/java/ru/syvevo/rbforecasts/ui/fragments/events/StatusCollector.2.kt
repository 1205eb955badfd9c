/*
 * Maps each loading status to the fragment's progress and placeholder views. A null emission or a
 * status with no branch leaves the views as they are.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class StatusCollector(private val fragment: EventsFragment) :
    FlowCollector<StateData<EventsViewModel.Status>?> {
    override suspend fun emit(value: StateData<EventsViewModel.Status>?) {
        if (value == null) return
        when (value.data) {
            // Success and error both only hide progress; neither branch touches the empty
            // placeholder.
            EventsViewModel.Status.SUCCESS -> fragment.hideProgress()
            EventsViewModel.Status.LOADING -> {
                // The placeholder is hidden first so it is not visible together with the progress
                // indicator.
                fragment.hideEmptyPlaceHolder()
                fragment.showProgress()
            }
            EventsViewModel.Status.ERROR -> fragment.hideProgress()
            else -> Unit
        }
    }
}
