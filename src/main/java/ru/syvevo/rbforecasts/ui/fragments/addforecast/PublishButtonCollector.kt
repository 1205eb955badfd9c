/*
 * Maps the flow's Boolean onto the enabled state of the fragment's publish button.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.extensions.setEnabledWithAlpha

class PublishButtonCollector(private val fragment: AddForecastFragment): FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // Null leaves the button in whatever state it already has, and false enables it.
        value?: return
        // A true value disables the publish button
        fragment.binding.publishBtn.setEnabledWithAlpha(!value)
    }
}
