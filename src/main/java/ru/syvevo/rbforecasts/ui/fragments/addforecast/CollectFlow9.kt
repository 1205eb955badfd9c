/*
 * Collects a nullable Unit flow only while the fragment's view lifecycle is at least STARTED,
 * passing each value to CollectFlow9Collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun CollectFlow9(flow: Flow<Unit?>, mvvm: FragmentBaseMVVM<*, *>, fragment: AddForecastFragment) {
    flow
        .flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(CollectFlow9Collector(fragment))
}
