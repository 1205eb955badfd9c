/*
 * Maps a StateData whose data is a Boolean onto the fragment's progress indicator: true shows it,
 * false hides it, and a null value changes nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

internal class ProgressCollector(private val fragment: SearchEventsFragment) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            if (!((value as StateData<*>).data as Boolean)) {
                fragment.hideProgress()
            } else {
                fragment.showProgress()
            }
        }
    }
}
