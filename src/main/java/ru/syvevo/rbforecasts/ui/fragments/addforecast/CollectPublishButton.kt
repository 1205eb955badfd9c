/*
 * Feeds this flow into a PublishButtonCollector, which drives the fragment's publish button.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Boolean?>.collectPublishButton(
    fragment: FragmentBaseMVVM<*, *>,
    collector: AddForecastFragment
) {
    // The lifecycle comes from viewLifecycleOwner, so button updates stop once the view is
    // destroyed and are not applied to a dead binding.
    this.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .collect(PublishButtonCollector(collector))
}
