/*
 * Collects a nullable Boolean flow only while the fragment's view lifecycle is at least STARTED,
 * passing each value to CollectFlow4Collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun CollectFlow4(flow: Flow<Boolean?>, mvvm: FragmentBaseMVVM<*, *>, fragment: AddForecastFragment) {
    flow
        .flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(CollectFlow4Collector(fragment))
}
