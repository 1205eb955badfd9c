/*
 * Maps each loading status to the fragment's views: loading clears the placeholder and shows
 * progress, while success and error both hide progress.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.ui.fragments.events.EventsViewModel.Status

internal class StatusCollector<T>(
    private val fragment: EventsFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value == null) return
        // Any status outside these three cases changes nothing.
        when ((value as StateData<Status>).data) {
            Status.LOADING -> {
                fragment.apply {
                    hideEmptyPlaceHolder()
                    showProgress()
                }
            }
            Status.SUCCESS -> fragment.hideProgress()
            Status.ERROR -> {
                fragment.hideProgress()
            }
            else -> {}
        }
    }
}
